package app.core;

public final class PlayerEventRunnable implements Runnable {
    public final EventOwner owner;
    public final Object payload;
    public final long timeUs;

    public PlayerEventRunnable(
            EventOwner owner, Object payload, long timeUs) {
        this.owner = owner;
        this.payload = payload;
        this.timeUs = timeUs;
    }

    /**
     * Event 26 is always sent. Listeners are told only when payload is the same object as the
     * player's current output.
     */
    @Override
    public void run() {
        EventOwner diff = owner;
        diff.getClass();
        int tempPayload = AndroidAudio.SDK_INT;
        VideoSurfaceCallbacks callbacks = (VideoSurfaceCallbacks) diff.host;
        PlayerCore player = callbacks.owner;
        EventHandler handler = (EventHandler) player.eventHandler;
        HostOwner eventTime = handler.currentEventTime();
        handler.sendEvent(eventTime, 26, new RenderedFrameEvent(eventTime, payload, timeUs));
        if (player.currentOutput == payload) {
            SplashDelegateImpl delegate = new SplashDelegateImpl(1);
            player.listenerSet.dispatch(26, delegate);
        }
    }
}
