/*
 * Posts a side sheet's settle task onto its view's next animation frame, at most once until
 * pendingSettle is cleared, and records the requested state.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehaviorAccess;

public final class SideSheetSettleHelper {
    public Object behavior;
    public boolean pendingSettle;
    public int settleState;
    public Object settleTask;

    /**
     * Leaves behavior and settleTask null and pendingSettle true, so such an instance posts
     * nothing until the flag is cleared.
     */
    public SideSheetSettleHelper() {
        this.pendingSettle = true;
        this.settleState = 0;
    }

    public final void postSettle(int state) {
        if (SideSheetBehaviorAccess.getViewRef((SideSheetBehavior) this.behavior) != null) {
            if (SideSheetBehaviorAccess.getViewRef((SideSheetBehavior) this.behavior).get() != null) {
                this.settleState = state;
                // While a post is pending, a further call only overwrites settleState.
                if (!this.pendingSettle) {
                    ViewCompat.postOnAnimation((View) SideSheetBehaviorAccess.getViewRef((SideSheetBehavior) this.behavior).get(), (Runnable) this.settleTask);
                    this.pendingSettle =  true;
                }
            }
        }
    }

    /**
     * pendingSettle keeps its default of false here, so the first postSettle posts.
     */
    public SideSheetSettleHelper(final SideSheetBehavior behavior) {
        this.behavior = behavior;
        this.settleTask = new ActionRunnable(23, this);
    }
}
