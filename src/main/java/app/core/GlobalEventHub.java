package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its observers that the playback state changed (queue, favourite, widget state). */
public final class GlobalEventHub {
    public final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    public final void notifyChanged() {
        for (Runnable observer : this.observers) {
            observer.run();
        }
    }
}
