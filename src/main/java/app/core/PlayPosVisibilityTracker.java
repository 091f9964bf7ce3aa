/*
 * Tracks whether a view is effectively visible and tells its PlayPosView about changes. Visibility
 * requires the tracker enabled, both view and window VISIBLE, and no recorded hide reasons. Bus
 * events update the hide reasons and trigger a recompute. On becoming visible the PlayPosView is
 * put at the front of a shared list; on becoming hidden it is removed and closed; either way every
 * listed entry is closed.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.eventbus.ViewVisibleEvent;
import com.tordevio.larkplayer.feature.windowmode.PlayPosView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

public final class PlayPosVisibilityTracker {

    /**
     * Only null is ever added or removed here, so the set acts as one flag for a hide not caused
     * by the user.
     */
    public final HashSet hiddenReasons = new HashSet();
    public final View view;
    public final ActionDispatcher owner;
    public boolean enabled;
    public boolean visible;

    public PlayPosVisibilityTracker(View view2, ActionDispatcher actionDispatcher) {
        this.view = view2;
        this.owner = actionDispatcher;
    }

    /**
     * z forces the callback even when the computed visibility has not changed.
     */
    public final void updateVisibility(boolean z) {
        boolean z2;
        View view2 = this.view;
        if (this.enabled && view2.getWindowVisibility() == 0 && view2.getVisibility() == 0 && this.hiddenReasons.isEmpty()) {
            z2 = true;
        } else {
            z2 = false;
        }
        // Without a change or a force, nothing is re-added or re-closed.
        if (z2 != this.visible || z) {
            this.visible = z2;
            ActionDispatcher actionDispatcher = this.owner;
            if (actionDispatcher != null) {
                PlayPosView playPosView = (PlayPosView) actionDispatcher.target;
                int i = PlayPosView.STATE_IDLE;
                if (playPosView == null) {
                    KotlinChecks.throwParameterIsNull("this$0");
                    throw null;
                } else if (z2) {
                    ((MobilePlayEventSubscriber) MobilePlayEventSubscriber.instance.getValue()).getClass();
                    playPosView.toString();
                    SystemUtils.isDebugLoggerEnabled();
                    ArrayList arrayList = MobilePlayEventSubscriber.pendingEvents;
                    // Inserted at index 0 at most once, so the newest visible view comes first
                    // without duplicates.
                    if (!arrayList.contains(playPosView)) {
                        arrayList.add(0, playPosView);
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        ((Closeable2) it2.next()).close();
                    }
                } else {
                    ((MobilePlayEventSubscriber) MobilePlayEventSubscriber.instance.getValue()).getClass();
                    playPosView.toString();
                    SystemUtils.isDebugLoggerEnabled();
                    ArrayList arrayList2 = MobilePlayEventSubscriber.pendingEvents;
                    arrayList2.remove(playPosView);
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        ((Closeable2) it3.next()).close();
                    }
                    // The hidden view was removed from the list first, so it is closed separately
                    // after the list pass.
                    playPosView.close();
                }
            }
        }
    }

    @Subscribe
    public void onMessageEvent(ViewVisibleEvent viewVisibleEvent) {
        // Only hide events change the reasons: a non-user hide records the null reason and a user
        // hide clears it; show events just recompute.
        if (!viewVisibleEvent.visible) {
            boolean z = viewVisibleEvent.fromUser;
            HashSet hashSet = this.hiddenReasons;
            if (z) {
                hashSet.remove(null);
            } else {
                hashSet.add(null);
            }
        }
        // On show events the visible flag forces the callback; hide events notify only on an
        // actual change.
        updateVisibility(viewVisibleEvent.visible);
    }
}
