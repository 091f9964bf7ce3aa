/*
 * Keeps listeners under integer types as weak references, creating each type's set on first use;
 * listenersByType must be assigned before addListener runs.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WeakListenerRegistry {
    public HashMap listenersByType;

    public final void addListener(int type, RegistryListener listener) {
        HashMap listeners = this.listenersByType;
        HashSet set = (HashSet) listeners.get(type);
        if (set == null) {
            set = new HashSet();
            listeners.put(type, set);
        }
        // A new WeakReference each time, so adding one listener twice stores two entries.
        set.add(new WeakReference(listener));
    }
}
