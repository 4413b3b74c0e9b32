package com.melvivo.play.feature.backend;

import com.melvivo.play.feature.backend.model.EpisodeAccess;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AdLabel;
import unnamed.EpisodeApi;
import unnamed.EpisodeItem;
import unnamed.UiComponents;
import unnamed.aj1;
import unnamed.db1;
import unnamed.gr4;
import unnamed.j24;
import unnamed.ja1;
import unnamed.k70;
import unnamed.kw1;
import unnamed.l70;
import unnamed.ma1;
import unnamed.mq1;
import unnamed.qg4;
import unnamed.re2;
import unnamed.ue2;
import unnamed.v91;
import unnamed.y91;

/**
 * Renders one cell of an episode list. The ad badge shows only when the episode needs an ad and
 * the current user has a label marked required.
 */
public final class EpisodeRowContent implements ma1 {
    public final ArrayList episodes;
    public final int selectedEpisodeId;
    public final y91 onEpisodeSelect;
    public final EpisodeApi adLabels;

    public EpisodeRowContent(ArrayList episodes, int selectedEpisodeId, y91 onEpisodeSelect, EpisodeApi adLabels) {
        this.episodes = episodes;
        this.selectedEpisodeId = selectedEpisodeId;
        this.onEpisodeSelect = onEpisodeSelect;
        this.adLabels = adLabels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        kw1 $this$items = (kw1) obj;
        int index = ((Number) obj2).intValue();
        l70 $composer = (l70) obj3;
        int $dirty = ((Number) obj4).intValue();

        // Bits 6 track the items-scope argument and bits 48 the index. Each pair is filled in only
        // when the caller left it unset.
        if (($dirty & 6) == 0) {
            $dirty |= ((db1) $composer).f($this$items) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= ((db1) $composer).d(index) ? 32 : 16;
        }
        db1 composer = (db1) $composer;
        // 147 is bits 128, 16, 2 and 1. Work is skipped only when the value is 146, meaning both
        // arguments are unchanged and bit 1 is clear.
        if (!composer.R($dirty & 1, ($dirty & 147) != 146)) {
            composer.U();
            return qg4.a;
        }

        // index must lie within episodes, or ArrayList.get throws IndexOutOfBoundsException.
        EpisodeItem episode = (EpisodeItem) this.episodes.get(index);
        composer.a0(197793736);
        // Both UNAVAILABLE and LOCKED make the cell unavailable, and locked is always the opposite
        // of this.
        boolean episodeAvailable = episode.access != EpisodeAccess.EPISODE_ACCESS_UNAVAILABLE && episode.access != EpisodeAccess.EPISODE_ACCESS_LOCKED;
        // Selection matches on the episode number, not on its id.
        boolean selected = episode.number == this.selectedEpisodeId;
        boolean changed = composer.f(this.onEpisodeSelect) | composer.h(episode);
        Object rememberedClick = composer.O();
        if (changed || rememberedClick == k70.a) {
            rememberedClick = new aj1(this.onEpisodeSelect, episode);
            composer.j0(rememberedClick);
        }
        v91 onEpisodeSelect = (v91) rememberedClick;
        // Episode number 3 gives the tag "episode_3".
        String episodeTag = "episode_" + episode.number;
        ue2 episodeCellModifier = j24.L(re2.c, episodeTag);
        boolean locked = !episodeAvailable;
        String episodeId = episode.id;
        // Every access value except UNAVAILABLE needs an ad, LOCKED included.
        boolean adRequired = episode.access != EpisodeAccess.EPISODE_ACCESS_UNAVAILABLE;

        EpisodeApi episodeApi = this.adLabels;
        String userId = (String) episodeApi.session.userIdProvider.invoke();
        AdWallApi adWallApi = episodeApi.adWall;
        Map adLabelsMap = (Map) androidx.compose.runtime.h.a(adWallApi.adLabels, composer).getValue();
        AdLabel label = (AdLabel) adLabelsMap.get(episodeId);
        // A cached label only counts for the signed-in user.
        if (label == null || !mq1.h(label.userId, userId)) {
            label = null;
        }

        // The first effect restarts when the ad wall, user, episode or ad requirement changes.
        Object[] requiredKeys = {adWallApi, userId, episodeId, adRequired};
        boolean changed2 = composer.g(adRequired) | composer.h(episodeApi) | composer.f(episodeId);
        Object rememberedRequired = composer.O();
        if (changed2 || rememberedRequired == k70.a) {
            rememberedRequired = new EpisodeAdLabelsKt$rememberEpisodeAdRequired$1$1(adRequired, episodeApi, episodeId, null);
            composer.j0(rememberedRequired);
        }
        gr4.u(requiredKeys, (ja1) rememberedRequired, composer);

        // Adding the label's updatedAt restarts the second effect whenever a refreshed label
        // arrives. With no label the key is null.
        Long effectKey = label != null ? label.updatedAt : null;
        Object[] labelKeys = {adWallApi, userId, episodeId, adRequired, effectKey};
        boolean changed3 = composer.h(label) | composer.g(adRequired) | composer.h(episodeApi) | composer.f(episodeId);
        Object rememberedEffect = composer.O();
        if (changed3 || rememberedEffect == k70.a) {
            rememberedEffect = new EpisodeAdLabelsKt$rememberEpisodeAdRequired$2$1(label, adRequired, episodeApi, episodeId, null);
            composer.j0(rememberedEffect);
        }
        gr4.u(labelKeys, (ja1) rememberedEffect, composer);

        // All three checks must hold for the badge: ad required, a label for this user, and
        // label.required.
        UiComponents.EpisodeCell(episode.number, selected, onEpisodeSelect, episodeCellModifier, episodeAvailable, locked, adRequired && label != null && label.required, composer, 0, 0);
        composer.p(false);
        return qg4.a;
    }
}
