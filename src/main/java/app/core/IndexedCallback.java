package app.core;

import androidx.media3.common.Player;

/**
 * The two fields are read differently by each entry point. invoke casts them to PositionInfo, while
 * get casts them to Dispatcher and TransportContext.
 */
public final class IndexedCallback implements ListenerEvent, ValueSupplier, ConsentFormCallback, Runnable {
    public final int index;
    public final Object first;
    public final Object second;

    public IndexedCallback(int i, Player.PositionInfo dependency, Player.PositionInfo dependency2) {
        this.index = i;
        this.first = dependency;
        this.second = dependency2;
    }

    public IndexedCallback(int i) {
        this(i, (Object) null);
    }

    public IndexedCallback(int i, Object target) {
        this.index = i;
        this.first = target;
        this.second = null;
    }

    @Override
    public final void invoke(Object output) {
        Player.PositionInfo dependency = (Player.PositionInfo) this.first;
        Player.PositionInfo dependency2 = (Player.PositionInfo) this.second;
        Player.Listener session = (Player.Listener) output;
        int i = this.index;
        // The reason-only callback runs first, then the one with the old and new positions.
        session.onPositionDiscontinuity(i);
        session.onPositionDiscontinuity(dependency, dependency2, i);
    }

    /** A consent form that could not be loaded: the failure goes on to the callback held in first. */
    @Override
    public final void onFailure(com.google.android.ump.FormError error) {
        ((ConsentFormCallback) this.first).onFailure(error);
    }

    @Override
    public final Object get() {
        Dispatcher dispatcher = (Dispatcher) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        int i = this.index;
        // Schedules the next step: index 2 schedules with 3.
        int i2 = i + 1;
        EventQueue eventQueue = (EventQueue) dispatcher.queue;
        eventQueue.schedule(transportContext, i2, false);
        return null;
    }

    /** Kind 25: after the subtitle switch's background step, the player shows the view model's subtitle again. */
    @Override
    public final void run() {
        ((VideoPlayerViewModel) this.first).refreshSubtitle();
    }
}
