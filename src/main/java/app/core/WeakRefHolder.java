/*
 * Pairs a TrackedObserver, held only weakly so it can still be collected, with a mutable position
 * and dirty flag.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
    public final WeakReference ref;
    public int position;
    public boolean dirty;

    public WeakRefHolder(int newPosition, TrackedObserver observer) {
        this.ref = new WeakReference(observer);
        this.position = newPosition;
    }
}
