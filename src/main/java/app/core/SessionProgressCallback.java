package app.core;

/** Progress tick of the media session: reports the current position and state to the session. */
public final class SessionProgressCallback implements Runnable {
    public final MediaSessionManager2 manager;

    public SessionProgressCallback(MediaSessionManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        PlaybackManager playback = this.manager.playbackManager;
        boolean playing = playback.isPlaying();
        this.manager.setPlaybackPaused(!playing);
        this.manager.updatePlaybackState(playing ? 2 : 3, PositionProvider.getCurrentPosition(true), playback.getPlaybackSpeed());
    }
}
