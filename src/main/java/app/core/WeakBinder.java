/*
 * Binder whose owner is held only through a weak reference, so the binder itself does not keep
 * that owner reachable.
 */
package app.core;

import android.os.Binder;

import java.lang.ref.WeakReference;

public final class WeakBinder extends Binder {
    public WeakReference ownerRef;
}
