package app.core;

/**
 * The part of an audio renderer that its sink's callbacks update: the event dispatcher that
 * reports to the player, the player's wake-up listener, and the flags read on the next render
 * pass (sinkReady: skipped silence to report; drained: a position jump is allowed).
 */
public class AudioTrackRenderer {
    public BindingHolder eventDispatcher;
    public WakeupListener wakeupListener;
    public boolean sinkReady;
    public boolean drained;
    public Runnable capabilitiesListener;

    public final void onRendererCapabilitiesChanged() {
        Runnable listener = this.capabilitiesListener;
        if (listener != null) {
            listener.run();
        }
    }
}
