/*
 * Bundles three posted actions in one Runnable, chosen by type: 0 forwards a lifecycle event to a
 * LifecycleRegistry once, 1 enqueues video info for scanning, and any other type drives a
 * swipe-dismiss settle animation frame by frame. The meaning of first, second and flag depends on
 * type, and only flag is mutable.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissBehaviorAccess;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.LinkedList;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object first, second;
    public boolean flag;

    public DispatchTask(int type, Object first, Object second, boolean flag) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object first = this.first;
        Object second = this.second;
        switch (type) {
            case 0:
                // flag marks the event as already delivered, so running the same task again does
                // nothing.
                if (flag) return;
                final LifecycleRegistry registry = (LifecycleRegistry) second;
                // The Event2 is mapped by constant name, so every Event2 name must also exist in
                // Lifecycle.Event or valueOf throws IllegalArgumentException.
                registry.handleLifecycleEvent(Lifecycle.Event.valueOf(((Event2) first).name()));
                flag = true;
                break;
            case 1:
                final LinkedList scans = ScanScheduler.pendingScans;
                // Here flag is passed through to the scheduler unchanged rather than acting as a
                // guard.
                ScanScheduler.enqueueVideoInfo((VideoPlayInfo) second, flag);
                break;
            default:
                final SwipeDismissBehavior behavior = (SwipeDismissBehavior) first;

                ViewDragHelper currentState = SwipeDismissBehaviorAccess.getViewDragHelper(behavior);
                // If there is no drag helper or it is not settling, the view is dismissed only when
                // flag is set and a listener exists. Otherwise this same task runs again on the next
                // animation frame.
                if (currentState == null || !currentState.continueSettling(true)) {
                    if (!flag)
                        break;
                    SwipeDismissBehavior.OnDismissListener hub = behavior.getListener();
                    if (hub == null)
                        break;
                    hub.onDismiss((View) second);
                } else {
                    ViewCompat.postOnAnimation((View) second, this);
                }
        }
    }

    /**
     * Builds a type 0 task: first holds the event, second the registry, and flag starts false so
     * the event is still to be sent. Both arguments are checked for null before any field is set.
     */
    public DispatchTask(LifecycleRegistry registry, Event2 event) {
        this.type = 0;
        if (registry == null) {
            CoreUtils.checkParameter("registry");
            throw null;
        }
        if (event == null) {
            CoreUtils.checkParameter("event");
            throw null;
        }
        this.second = registry;
        this.first = event;
    }
}
