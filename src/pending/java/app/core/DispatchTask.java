package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.LinkedList;

/**
 * Runs one of three actions picked by type: 0, 1, or any other value. first and second hold
 * arguments whose meaning depends on type.
 */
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
                // For type 0, flag records that the event was already delivered, so running the
                // task again does nothing. It is set only after the call returns.
                if (flag) return;
                final LifecycleRegistry registry = (LifecycleRegistry) second;
                registry.e((Event2) first);
                flag = true;
                break;
            case 1:
                final LinkedList scans = ScanScheduler.pendingScans;
                ScanScheduler.enqueueVideoInfo((VideoPlayInfo) second, flag);
                break;
            default:
                final SwipeDismissBehavior behavior = (SwipeDismissBehavior) first;

                SheetState currentState = behavior.D;
                // If there is no state or it is not settling, the view is hidden only when flag is
                // set and a hub exists. Otherwise this same task and the view go to ViewCompat.m0.
                if (currentState == null || !currentState.isSettling()) {
                    if (!flag)
                        break;
                    ComponentHub hub = behavior.E;
                    if (hub == null)
                        break;
                    hub.hideView((View) second);
                } else {
                    ViewCompat.m0((View) second, this);
                }
        }
    }

    /**
     * Builds a type-0 task. A null argument is reported and then throws NullPointerException, so
     * no task is built. flag starts false.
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
