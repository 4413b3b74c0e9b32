package com.melvivo.play.feature.main;

import unnamed.EpisodeSourceDefaults;
import unnamed.IdGenerator;

/**
 * Supplies the local episode source backed by the default settings.
 */
public final class EpisodeSourceFactory implements IdGenerator {
    @Override
    public final Object invoke() {
        // Each call returns a new source object, and nothing is cached between calls.
        return new DiscoverScreenKt$LocalEpisodeSource$1$1(EpisodeSourceDefaults.INSTANCE);
    }
}
