/*
 * Runs every Runnable queued in the owning PlaybackManager's pendingTasks list in list order, then
 * empties that list so a later flush does not run the same tasks again.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClearPendingTasksRunnable implements Runnable {

    public final PlaybackManager owner;

    public ClearPendingTasksRunnable(PlaybackManager playbackdelegate) {
        owner = playbackdelegate;
    }

    @Override
    public final void run() {
        ArrayList arraylist = owner.pendingTasks;
        // A null list is treated as no pending work; returning here also avoids calling clear() on
        // null.
        if (arraylist == null) {
            return;
        }
        Iterator iterator = arraylist.iterator();

        while (iterator.hasNext()) {
            ((Runnable) iterator.next()).run();
        }
        owner.pendingTasks.clear();
    }
}
