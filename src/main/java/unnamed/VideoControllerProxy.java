/*
 * Adapts a VideoController and a VideoMetrics object to the VideoControllerStub interface,
 * exposing only callback registration, the controller lookup, volume and audio level. setCallback
 * and getVideoController reach the delegate under a private lock and do nothing or return null
 * when there is no delegate. The two level getters read volumeSource and fall back to 0.0f when it
 * is null. Each remaining command and query, including play, pause, stop, mute state, duration,
 * playback state and audio presence, always throws RemoteException, so callers must handle that
 * exception for them.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoControllerProxy extends VideoControllerStub {
    public final VideoController delegate;
    public final VideoMetrics volumeSource;
    /**
     * Serializes every call that goes to delegate, so setCallback and getVideoController never
     * overlap.
     */
    public final Object lock = new Object();

    public VideoControllerProxy(VideoController delegate, VideoMetrics metrics) {
        this.delegate = delegate;
        this.volumeSource = metrics;
    }

    @Override
    public final void setMuted(boolean mute) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void play() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setCallback(VideoEventsCallback callback) {
        synchronized (lock) {
            VideoController controller = delegate;
            if (controller != null) controller.setCallback(callback);
        }
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getVolume() {
        // With no metrics source, volume reads as 0.0f rather than failing.
        return (volumeSource != null) ? volumeSource.getVolume() : 0.0f;
    }

    @Override
    public final VideoEventsCallback getVideoController() {
        synchronized (lock) {
            VideoController controller = delegate;
            if (controller != null) return controller.getVideoController();
            return null;
        }
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAudioLevel() {
        return (volumeSource != null) ? volumeSource.getAudioLevel() : 0.0f;
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean hasAudio() throws RemoteException {
        throw new RemoteException();
    }
}
