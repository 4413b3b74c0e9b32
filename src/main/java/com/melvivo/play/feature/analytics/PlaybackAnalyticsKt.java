package com.melvivo.play.feature.analytics;

import org.json.JSONObject;

import com.melvivo.play.framework.player.ShortVideoPlayer;

import unnamed.PlaybackAnalyticsUpdate;
import unnamed.PlaybackSessionEffect;
import unnamed.db1;
import unnamed.gr4;
import unnamed.ho4;
import unnamed.j83;
import unnamed.ja1;
import unnamed.k70;
import unnamed.l70;
import unnamed.pi2;
import unnamed.sh4;
import unnamed.sx3;
import unnamed.y91;

public abstract class PlaybackAnalyticsKt {

   /**
    * Composable that drives the playback analytics session of the given player and episode.
    */
   public static final void PlaybackAnalytics(ShortVideoPlayer player, String seriesId, String episodeId,
         boolean isActive, boolean signedIn, String userId, int membershipStatus, l70 composerParam, int changed) {
      Long zero = 0L;
      db1 composer = (db1) composerParam;
      composer.b0(-303095854);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.f(player) : composer.h(player)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.f(seriesId) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.f(episodeId) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.g(isActive) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.g(signedIn) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.f(userId) ? 131072 : 65536;
      }
      if ((changed & 0x180000) == 0) {
         dirty |= composer.d(membershipStatus) ? 1048576 : 524288;
      }
      boolean trueFlag = true;
      if (composer.R(dirty & 1, (dirty & 0x92493) != 599186)) {
         // All remembered session values are reset when the episode changes.
         int episodeBits = dirty & 0x380;
         int resetActive = episodeBits == 256 ? 1 : 0;
         Object activeSlot = composer.O();
         sh4 empty = k70.a;
         if (resetActive != 0 || activeSlot == empty) {
            activeSlot = ho4.F(Boolean.FALSE);
            composer.j0(activeSlot);
         }
         pi2 sessionActive = (pi2) activeSlot;
         int resetStarted = episodeBits == 256 ? 1 : 0;
         Object startedSlot = composer.O();
         if (resetStarted != 0 || startedSlot == empty) {
            startedSlot = ho4.F(Boolean.FALSE);
            composer.j0(startedSlot);
         }
         pi2 playbackStarted = (pi2) startedSlot;
         int resetWatched = episodeBits == 256 ? 1 : 0;
         Object watchedSlot = composer.O();
         if (resetWatched != 0 || watchedSlot == empty) {
            watchedSlot = ho4.F(zero);
            composer.j0(watchedSlot);
         }
         pi2 watchedMillis = (pi2) watchedSlot;
         int resetStartTime = episodeBits == 256 ? 1 : 0;
         Object startTimeSlot = composer.O();
         if (resetStartTime != 0 || startTimeSlot == empty) {
            startTimeSlot = ho4.F(zero);
            composer.j0(startTimeSlot);
         }
         pi2 startTime = (pi2) startTimeSlot;
         int resetMountTime = episodeBits == 256 ? 1 : 0;
         Object mountSlot = composer.O();
         if (resetMountTime != 0 || mountSlot == empty) {
            mountSlot = System.currentTimeMillis();
            composer.j0(mountSlot);
         }
         long mountTime = ((Number) mountSlot).longValue();
         Object[] launchKeys = {player, episodeId, isActive, signedIn, userId, membershipStatus};
         int playerBits = dirty & 0xe;
         boolean playerOrEpisodeChanged = (playerBits == 4 || (dirty & 8) != 0 && composer.h(player)) | episodeBits == 256;
         int activeBits = dirty & 0x1c00;
         boolean statesChanged = playerOrEpisodeChanged | activeBits == 2048 | composer.f(startTime)
               | composer.f(watchedMillis) | composer.f(sessionActive);
         int seriesBits = dirty & 0x70;
         boolean sessionEffectChanged = (dirty & 0xe000) == 16384 | (statesChanged | seriesBits == 32)
               | (0x70000 & dirty) == 131072 | (0x380000 & dirty) == 1048576 | composer.e(mountTime)
               | composer.f(playbackStarted);
         Object cachedSessionEffect = composer.O();
         Object sessionEffect;
         pi2 startTimeState;
         pi2 watchedState;
         pi2 activeState;
         if (!sessionEffectChanged && cachedSessionEffect != empty) {
            sessionEffect = cachedSessionEffect;
            startTimeState = startTime;
            watchedState = watchedMillis;
            activeState = sessionActive;
         } else {
            sessionEffect = new PlaybackAnalyticsKt$PlaybackAnalytics$1$1(player, episodeId, isActive, seriesId,
                  startTimeState = startTime, watchedState = watchedMillis, activeState = sessionActive, signedIn,
                  userId, membershipStatus, mountTime, playbackStarted, null);
            composer.j0(sessionEffect);
         }
         gr4.u(launchKeys, (ja1) sessionEffect, composer);
         Boolean activeKey = isActive;
         boolean activeChanged = activeBits == 2048;
         boolean activeEffectChanged = (playerBits == 4 || (dirty & 8) != 0 && composer.h(player)) | activeChanged
               | composer.f(startTimeState) | composer.f(watchedState);
         Object activeEffect = composer.O();
         if (activeEffectChanged || activeEffect == empty) {
            PlaybackAnalyticsKt$PlaybackAnalytics$2$1 newActiveEffect = new PlaybackAnalyticsKt$PlaybackAnalytics$2$1(
                  isActive, player, startTimeState, watchedState, null);
            composer.j0(newActiveEffect);
            activeEffect = newActiveEffect;
         }
         gr4.t(player, episodeId, activeKey, (ja1) activeEffect, composer);
         boolean disposeEffectChanged = episodeBits == 256 | composer.f(startTimeState) | composer.f(watchedState)
               | composer.f(activeState) | (seriesBits != 32 ? false : trueFlag);
         Object disposeEffect = composer.O();
         if (disposeEffectChanged || disposeEffect == empty) {
            disposeEffect = new PlaybackSessionEffect(episodeId, seriesId, startTimeState, watchedState, activeState);
            composer.j0(disposeEffect);
         }
         gr4.n(episodeId, (y91) disposeEffect, composer);
      } else {
         composer.U();
      }
      j83 scope = composer.t();
      if (scope != null) {
         scope.d = new PlaybackAnalyticsUpdate(player, seriesId, episodeId, isActive, signedIn, userId,
               membershipStatus, changed);
      }
   }

   public static final void endPlaybackSession(String episodeId, String seriesId, pi2 startTime, pi2 watchedMillis,
         pi2 sessionActive, String endReason, long positionMs, long episodeDurationMs) {
      try {
         if (episodeId != null && !sx3.k0(episodeId)) {
            if (getStartTime(startTime) > 0L) {
               long watched = getWatchedMillis(watchedMillis);
               long elapsed = System.currentTimeMillis() - ((Number) startTime.getValue()).longValue();
               watchedMillis.setValue(watched + (elapsed < 0L ? 0L : elapsed));
               startTime.setValue(0L);
            }
            if ((Boolean) sessionActive.getValue()) {
               JoyAnalytics analytics = JoyAnalytics.INSTANCE;
               long watched = getWatchedMillis(watchedMillis);
               long clampedWatched = watched < 0L ? 0L : watched;
               String properties = new JSONObject().put("end_reason", endReason).put("position_ms", positionMs)
                     .put("episode_duration_ms", episodeDurationMs).toString();
               analytics.logEvent(17, "", 0L, 0, null, seriesId, episodeId, clampedWatched, properties,
                     false);
            }
            sessionActive.setValue(Boolean.FALSE);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final long getStartTime(pi2 startTime) {
      return ((Number) startTime.getValue()).longValue();
   }

   public static final long getWatchedMillis(pi2 watchedMillis) {
      return ((Number) watchedMillis.getValue()).longValue();
   }

   // Rethrows checked exceptions (such as JSON errors) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
