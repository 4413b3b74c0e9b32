/*
 * Builds one cell of an episode grid for the item index it is given. It reads the episode from
 * episodes, works out whether it is playable, selected and ad-gated, remembers a click handler,
 * and observes the ad wall's grant cache for this episode. It then starts two effects keyed on the
 * ad wall, user, episode and grant. The cell's ad flag is set only when a matching cached grant
 * reports that an ad is required.
 */
package com.melvivo.play.feature.backend;

import com.melvivo.play.feature.backend.model.EpisodeAccess;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import unnamed.Action;
import unnamed.AdWallGrant;
import unnamed.EpisodeApi;
import unnamed.EpisodeItem;
import unnamed.UiComponents;
import unnamed.aj1;
import unnamed.mq1;

public final class EpisodeRowContent implements Function4 {
    public final ArrayList episodes;
    public final int selectedEpisodeId;
    public final Function1 onEpisodeSelect;
    public final EpisodeApi adLabels;

    public EpisodeRowContent(ArrayList episodes, int selectedEpisodeId, Function1 onEpisodeSelect, EpisodeApi adLabels) {
        this.episodes = episodes;
        this.selectedEpisodeId = selectedEpisodeId;
        this.onEpisodeSelect = onEpisodeSelect;
        this.adLabels = adLabels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope $this$items = (LazyGridItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer $composer = (Composer) obj3;
        int $dirty = ((Number) obj4).intValue();

        // When the caller has not reported them, the scope and index changes are recorded here: 4
        // or 2 for the scope, 32 or 16 for the index.
        if (($dirty & 6) == 0) {
            $dirty |= ((Composer) $composer).changed($this$items) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= ((Composer) $composer).changed(index) ? 32 : 16;
        }
        Composer composer = (Composer) $composer;
        // The cell is skipped when the mask reports both parameters unchanged and shouldExecute
        // allows it.
        if (!composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // index must lie within episodes, since get throws otherwise.
        EpisodeItem episode = (EpisodeItem) this.episodes.get(index);
        composer.startReplaceGroup(197793736);
        // Locked and unavailable episodes are both treated as not playable, and every other access
        // value counts as playable.
        boolean episodeAvailable = episode.getAccess() != EpisodeAccess.EPISODE_ACCESS_UNAVAILABLE && episode.getAccess() != EpisodeAccess.EPISODE_ACCESS_LOCKED;
        // Selection compares the episode number, not its id, with selectedEpisodeId.
        boolean selected = episode.getNumber() == this.selectedEpisodeId;
        boolean changed = composer.changed(this.onEpisodeSelect) | composer.changedInstance(episode);
        Object rememberedClick = composer.rememberedValue();
        if (changed || rememberedClick == Composer.Companion.getEmpty()) {
            rememberedClick = new aj1(this.onEpisodeSelect, episode);
            composer.updateRememberedValue(rememberedClick);
        }
        Action onEpisodeSelect = (Action) rememberedClick;
        // The tag is the episode number with a fixed prefix, for example episode_7.
        String episodeTag = "episode_" + episode.getNumber();
        Modifier episodeCellModifier = TestTagKt.testTag(Modifier.Companion, episodeTag);
        boolean locked = !episodeAvailable;
        String episodeId = episode.getId();
        // Unlike availability, only UNAVAILABLE clears adRequired, so a locked episode still
        // counts as ad-gated.
        boolean adRequired = episode.getAccess() != EpisodeAccess.EPISODE_ACCESS_UNAVAILABLE;

        EpisodeApi episodeApi = this.adLabels;
        String userId = (String) episodeApi.getSession().getUserIdProvider().invoke();
        AdWallApi adWallApi = episodeApi.getAdWall();
        // Reading the grant cache as state makes this cell recompose whenever the cache map
        // changes.
        Map adLabelsMap = (Map) SnapshotStateKt.collectAsState(adWallApi.getGrantCacheState(), null, composer, 0, 1).getValue();
        AdWallGrant label = (AdWallGrant) adLabelsMap.get(episodeId);
        // A cached label only counts for the signed-in user.
        if (label == null || !mq1.h(label.getUserId(), userId)) {
            label = null;
        }

        Object[] requiredKeys = {adWallApi, userId, episodeId, adRequired};
        boolean changed2 = composer.changed(adRequired) | composer.changedInstance(episodeApi) | composer.changed(episodeId);
        Object rememberedRequired = composer.rememberedValue();
        if (changed2 || rememberedRequired == Composer.Companion.getEmpty()) {
            rememberedRequired = new EpisodeAdLabelsKt$rememberEpisodeAdRequired$1$1(adRequired, episodeApi, episodeId, null);
            composer.updateRememberedValue(rememberedRequired);
        }
        // This effect restarts when the ad wall, user, episode or adRequired changes.
        EffectsKt.LaunchedEffect(requiredKeys, (Function2) rememberedRequired, composer, 0);

        // Adding the grant's updatedAt as a key reruns the second effect when the cached grant is
        // refreshed for the same episode; with no grant the key is null.
        Long effectKey = label != null ? label.getUpdatedAt() : null;
        Object[] labelKeys = {adWallApi, userId, episodeId, adRequired, effectKey};
        boolean changed3 = composer.changedInstance(label) | composer.changed(adRequired) | composer.changedInstance(episodeApi) | composer.changed(episodeId);
        Object rememberedEffect = composer.rememberedValue();
        if (changed3 || rememberedEffect == Composer.Companion.getEmpty()) {
            rememberedEffect = new EpisodeAdLabelsKt$rememberEpisodeAdRequired$2$1(label, adRequired, episodeApi, episodeId, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        EffectsKt.LaunchedEffect(labelKeys, (Function2) rememberedEffect, composer, 0);

        // The ad flag needs all three conditions: adRequired, a kept grant, and that grant's
        // required value.
        UiComponents.EpisodeCell(episode.getNumber(), selected, onEpisodeSelect, episodeCellModifier, episodeAvailable, locked, adRequired && label != null && label.getRequired(), composer, 0, 0);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
