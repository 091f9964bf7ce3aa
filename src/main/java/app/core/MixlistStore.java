package app.core;

import java.util.HashSet;
import java.util.Set;

/**
 * The playlist pages' data: remembers which playlist types were refreshed and asks the registered
 * pages to fetch their lists again.
 */
public final class MixlistStore {
    private final Set<Integer> refreshedTypes = new HashSet<>();

    public synchronized void updateMixlistFlag(int type) {
        refreshedTypes.add(type);
    }

    public synchronized boolean isRefreshed(int type) {
        return refreshedTypes.contains(type);
    }

    /** Each page registered in ListenerRegistry2 gets the request as an event named by source. */
    public void requestFetchData(String source, boolean force) {
        for (Object ref : ListenerRegistry2.getListeners()) {
            ListenerCallback listener = (ListenerCallback) ((java.lang.ref.WeakReference) ref).get();
            if (listener != null) {
                listener.onEvent(source, String.valueOf(force));
            }
        }
    }
}
