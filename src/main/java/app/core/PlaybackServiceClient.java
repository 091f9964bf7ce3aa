package app.core;

/** Binds the playback service on request and, once it is connected, runs the loads kept for it. */
public final class PlaybackServiceClient implements OnServiceConnectedListener {
    public final void bindService(String from) {
        if (!PlaybackManager2.connectionListeners.contains(this)) {
            PlaybackManager2.connectionListeners.add(this);
        }
        PlaybackManager2.start(AppGlobals.appContext, from);
    }

    @Override
    public final void onConnected() {
        PlaybackManager2.connectionListeners.remove(this);
        while (!PlaybackController.pendingLoads.isEmpty()) {
            ((Runnable) PlaybackController.pendingLoads.remove(0)).run();
        }
    }
}
