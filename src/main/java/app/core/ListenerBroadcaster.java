/*
 * Relays a boolean change to every request the owning RequestTracker2 holds. It must run on the
 * main thread, copies the request set under the owner's lock, and notifies each one outside the
 * lock, so listeners may change the set during notification.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ListenerBroadcaster implements BooleanListener {
    public final RequestTracker2 owner;

    public ListenerBroadcaster(RequestTracker2 requestTracker) {
        this.owner = requestTracker;
    }

    @Override
    public final void onChanged(boolean z) {
        com.bumptech.glide.util.Util.assertMainThread();
        ArrayList arrayList;
        synchronized (this.owner) {
            arrayList = new ArrayList((Set) this.owner.requests);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((BooleanListener) it.next()).onChanged(z);
        }
    }
}
