/*
 * Keeps process-wide static lists of watchers and flags about watching. stopAllWatching stops each
 * MediaFileObserver in watchList, but only when SystemUtils.isAtLeastAndroid11() returns true.
 */
package app.core;

import java.util.ArrayList;

public final class FileWatcherRegistry implements WatcherCallback {
    public static final ArrayList watchList = new ArrayList();
    public static final ArrayList pendingList = new ArrayList();
    public static final FileWatcherRegistry INSTANCE = new FileWatcherRegistry();
    public static boolean watchingStarted;
    public static boolean rescanPending;
    /** Set while the authorized folders are reloaded, so that only one reload runs. */
    public static boolean watchingPaused;

    public static final ArrayList getPendingWatchList() {
        return pendingList;
    }

    public static final ArrayList getWatchList() {
        return watchList;
    }

    public static final void stopAllWatching() {
        if (!SystemUtils.isAtLeastAndroid11()) {
            return;
        }
        // Every element must be a MediaFileObserver or the cast makes the loop throw
        // ClassCastException; the list is not cleared, so stopped observers stay in it.
        for (MediaFileObserver observer : (ArrayList<MediaFileObserver>) watchList) {
            observer.stopWatching();
        }
    }
}
