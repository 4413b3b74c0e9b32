/*
 * Tracks one playback session per episode from inside a composable. PlaybackAnalytics remembers
 * five per-episode values: active and started flags, accumulated watched milliseconds, a start
 * timestamp and a mount time. It passes them to two launched effects and a disposable effect,
 * keyed on the player, episode and account inputs. The three MutableState holders are shared.
 * endPlaybackSession folds any running interval into the watched total, logs an end event only
 * while the session is flagged active, and then clears that flag, so repeated calls log at most
 * once until something sets it again.
 */
package com.melvivo.play.feature.analytics;

import org.json.JSONObject;

import com.melvivo.play.framework.player.ShortVideoPlayer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.PlaybackAnalyticsUpdate;
import unnamed.PlaybackSessionEffect;
import unnamed.ho4;
import unnamed.sx3;

public abstract class PlaybackAnalyticsKt {

   /**
    * Composable that drives the playback analytics session of the given player and episode.
    */
   public static final void PlaybackAnalytics(ShortVideoPlayer player, String seriesId, String episodeId,
         boolean isActive, boolean signedIn, String userId, int membershipStatus, Composer composerParam, int changed) {
      // One boxed zero serves as the initial value of both millisecond states.
      Long zero = 0L;
      Composer composer = (Composer) composerParam;
      composer.startRestartGroup(-303095854);
      int dirty;
      // Each parameter owns a three-bit slot in changed. A zero slot means its status is unknown,
      // so the composer compares the argument and records the higher "different" code (4 for
      // player, 32 for seriesId) or the lower "same" code (2, 16). Slots that are already known
      // are copied from changed.
      if ((changed & 6) == 0) {
         // Bit 8 of the player slot makes this an instance comparison instead of an equality
         // comparison.
         dirty = (((changed & 8) == 0 ? composer.changed(player) : composer.changedInstance(player)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(seriesId) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(episodeId) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(isActive) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(signedIn) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(userId) ? 131072 : 65536;
      }
      if ((changed & 0x180000) == 0) {
         dirty |= composer.changed(membershipStatus) ? 1048576 : 524288;
      }
      boolean trueFlag = true;
      // Mask 0x92493 keeps bit 0 plus the "same" bit of each of the seven slots. The result equals
      // 0x92492 (599186) only when every slot reads "same" and bit 0 is clear. Only then may the
      // composer skip the body and keep the previous effects.
      if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
         // All remembered session values are reset when the episode changes.
         int episodeBits = dirty & 0x380;
         // episodeBits is 256 when episodeId reported a change and 128 when it did not. On 256 all
         // five remembered slots are re-created, so no value from the previous episode carries
         // over.
         int resetActive = episodeBits == 256 ? 1 : 0;
         Object activeSlot = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (resetActive != 0 || activeSlot == empty) {
            // The remembered slots are read in a fixed order. Skipping one or reordering them
            // would give a stored value to the wrong variable.
            activeSlot = ho4.F(Boolean.FALSE);
            composer.updateRememberedValue(activeSlot);
         }
         MutableState sessionActive = (MutableState) activeSlot;
         int resetStarted = episodeBits == 256 ? 1 : 0;
         Object startedSlot = composer.rememberedValue();
         if (resetStarted != 0 || startedSlot == empty) {
            startedSlot = ho4.F(Boolean.FALSE);
            composer.updateRememberedValue(startedSlot);
         }
         MutableState playbackStarted = (MutableState) startedSlot;
         int resetWatched = episodeBits == 256 ? 1 : 0;
         Object watchedSlot = composer.rememberedValue();
         if (resetWatched != 0 || watchedSlot == empty) {
            watchedSlot = ho4.F(zero);
            composer.updateRememberedValue(watchedSlot);
         }
         MutableState watchedMillis = (MutableState) watchedSlot;
         int resetStartTime = episodeBits == 256 ? 1 : 0;
         Object startTimeSlot = composer.rememberedValue();
         if (resetStartTime != 0 || startTimeSlot == empty) {
            startTimeSlot = ho4.F(zero);
            composer.updateRememberedValue(startTimeSlot);
         }
         MutableState startTime = (MutableState) startTimeSlot;
         int resetMountTime = episodeBits == 256 ? 1 : 0;
         Object mountSlot = composer.rememberedValue();
         if (resetMountTime != 0 || mountSlot == empty) {
            // The mount time is captured at first composition or on an episode change, and stays
            // fixed across other recompositions.
            mountSlot = System.currentTimeMillis();
            composer.updateRememberedValue(mountSlot);
         }
         long mountTime = ((Number) mountSlot).longValue();
         // The session effect restarts only when one of these six keys changes. seriesId is not a
         // key, so a series change alone rebuilds the lambda without restarting a running effect.
         Object[] launchKeys = {player, episodeId, isActive, signedIn, userId, membershipStatus};
         int playerBits = dirty & 0xe;
         // These flags decide whether the cached lambda can be reused. The player test falls back
         // to an instance comparison when its slot carries bit 8.
         boolean playerOrEpisodeChanged = (playerBits == 4 || (dirty & 8) != 0 && composer.changedInstance(player)) | episodeBits == 256;
         int activeBits = dirty & 0x1c00;
         boolean statesChanged = playerOrEpisodeChanged | activeBits == 2048 | composer.changed(startTime)
               | composer.changed(watchedMillis) | composer.changed(sessionActive);
         int seriesBits = dirty & 0x70;
         boolean sessionEffectChanged = (dirty & 0xe000) == 16384 | (statesChanged | seriesBits == 32)
               | (0x70000 & dirty) == 131072 | (0x380000 & dirty) == 1048576 | composer.changed(mountTime)
               | composer.changed(playbackStarted);
         Object cachedSessionEffect = composer.rememberedValue();
         Object sessionEffect;
         MutableState startTimeState;
         MutableState watchedState;
         MutableState activeState;
         // The cached lambda keeps the states it first captured. The three aliases bound in either
         // branch are the ones the later effects capture.
         if (!sessionEffectChanged && cachedSessionEffect != empty) {
            sessionEffect = cachedSessionEffect;
            startTimeState = startTime;
            watchedState = watchedMillis;
            activeState = sessionActive;
         } else {
            sessionEffect = new PlaybackAnalyticsKt$PlaybackAnalytics$1$1(player, episodeId, isActive, seriesId,
                  startTimeState = startTime, watchedState = watchedMillis, activeState = sessionActive, signedIn,
                  userId, membershipStatus, mountTime, playbackStarted, null);
            composer.updateRememberedValue(sessionEffect);
         }
         EffectsKt.LaunchedEffect(launchKeys, (Function2) sessionEffect, composer, 0);
         Boolean activeKey = isActive;
         boolean activeChanged = activeBits == 2048;
         // The second effect is keyed only on player, episode and isActive. Its lambda captures
         // isActive, the player, and the start-time and watched states.
         boolean activeEffectChanged = (playerBits == 4 || (dirty & 8) != 0 && composer.changedInstance(player)) | activeChanged
               | composer.changed(startTimeState) | composer.changed(watchedState);
         Object activeEffect = composer.rememberedValue();
         if (activeEffectChanged || activeEffect == empty) {
            PlaybackAnalyticsKt$PlaybackAnalytics$2$1 newActiveEffect = new PlaybackAnalyticsKt$PlaybackAnalytics$2$1(
                  isActive, player, startTimeState, watchedState, null);
            composer.updateRememberedValue(newActiveEffect);
            activeEffect = newActiveEffect;
         }
         EffectsKt.LaunchedEffect(player, episodeId, activeKey, (Function2) activeEffect, composer, 0);
         // The disposable effect is keyed only on episodeId, so its dispose step runs on an
         // episode change or when the composable leaves. Its handler gets the episode, the series
         // and the three shared states, the same inputs endPlaybackSession takes.
         boolean disposeEffectChanged = episodeBits == 256 | composer.changed(startTimeState) | composer.changed(watchedState)
               | composer.changed(activeState) | (seriesBits != 32 ? false : trueFlag);
         Object disposeEffect = composer.rememberedValue();
         if (disposeEffectChanged || disposeEffect == empty) {
            disposeEffect = new PlaybackSessionEffect(episodeId, seriesId, startTimeState, watchedState, activeState);
            composer.updateRememberedValue(disposeEffect);
         }
         EffectsKt.DisposableEffect(episodeId, (Function1) disposeEffect, composer, 0);
      } else {
         // Skipping leaves every remembered state and running effect untouched.
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      // A null scope means nothing in this group read state. Otherwise the restart callback
      // receives the same arguments and the original changed mask.
      if (scope != null) {
         scope.updateScope(new PlaybackAnalyticsUpdate(player, seriesId, episodeId, isActive, signedIn, userId,
               membershipStatus, changed));
      }
   }

   /**
    * Nothing happens when episodeId is null or when sx3.k0 accepts it.
    */
   public static final void endPlaybackSession(String episodeId, String seriesId, MutableState startTime, MutableState watchedMillis,
         MutableState sessionActive, String endReason, long positionMs, long episodeDurationMs) {
      try {
         if (episodeId != null && !sx3.k0(episodeId)) {
            // A positive start time marks a running interval; folding it in and resetting to 0
            // makes a second call add nothing. Example: start 10000, now 13500, watched 2000 gives
            // watched 5500 and start 0. A clock that moved backwards adds 0 instead of a negative
            // span.
            if (getStartTime(startTime) > 0L) {
               long watched = getWatchedMillis(watchedMillis);
               long elapsed = System.currentTimeMillis() - ((Number) startTime.getValue()).longValue();
               watchedMillis.setValue(watched + (elapsed < 0L ? 0L : elapsed));
               startTime.setValue(0L);
            }
            // The event is logged only while the session is flagged active, and the flag is
            // cleared afterwards.
            if ((Boolean) sessionActive.getValue()) {
               JoyAnalytics analytics = JoyAnalytics.INSTANCE;
               long watched = getWatchedMillis(watchedMillis);
               long clampedWatched = watched < 0L ? 0L : watched;
               // JSONObject.put can throw the checked JSONException, which the outer catch passes
               // on unchanged.
               String properties = new JSONObject().put("end_reason", endReason).put("position_ms", positionMs)
                     .put("episode_duration_ms", episodeDurationMs).toString();
               analytics.logEvent(17, "", 0L, 0, null, seriesId, episodeId, clampedWatched, properties,
                     false);
            }
            // The flag is cleared even when no event was logged.
            sessionActive.setValue(Boolean.FALSE);
         }
      } catch (Throwable thrown) {
         // The throw keyword here only satisfies the compiler, because sneakyThrow throws before
         // it returns.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Both getters cast the stored value to Number, so a state holding anything else fails with
    * ClassCastException.
    */
   public static final long getStartTime(MutableState startTime) {
      return ((Number) startTime.getValue()).longValue();
   }

   public static final long getWatchedMillis(MutableState watchedMillis) {
      return ((Number) watchedMillis.getValue()).longValue();
   }

   // Rethrows checked exceptions (such as JSON errors) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original Throwable escapes unwrapped and the
      // method never returns normally.
      throw (T) thrown;
   }
}
