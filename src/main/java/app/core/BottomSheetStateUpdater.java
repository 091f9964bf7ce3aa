/*
 * Batches bottom-sheet state requests so that only one runnable is posted for each animation
 * frame. setState stores the latest requested state in pendingState and posts the runnable on the
 * sheet's view only when none is already scheduled. setState never clears scheduled itself.
 */
package app.core;

import android.app.Application;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BottomSheetStateUpdater {

    public final Object target;
    public int pendingState = 0;
    public boolean scheduled = false;
    public final Object runnable;

    public BottomSheetStateUpdater(Application application) {
        this.runnable = new ArrayList();
        this.target = application.getApplicationContext();
    }

    public final void setState(int i) {
        Object obj = this.target;
        // Returns without storing the state when the behavior has no view reference or the
        // referenced view is gone, since there is no view to post on.
        if (com.google.android.material.bottomsheet.BottomSheetBehaviorAccess.getViewRef((BottomSheetBehavior) obj) == null || com.google.android.material.bottomsheet.BottomSheetBehaviorAccess.getViewRef((BottomSheetBehavior) obj).get() == null) {
            return;
        }
        // This is stored before the scheduled check. Repeated calls before the posted runnable
        // runs overwrite it, so the most recent state is the one held at that point.
        this.pendingState = i;
        if (this.scheduled) {
            return;
        }
        ViewCompat.postOnAnimation((View) com.google.android.material.bottomsheet.BottomSheetBehaviorAccess.getViewRef((BottomSheetBehavior) obj).get(), (Runnable) this.runnable);
        this.scheduled = true;
    }

    /**
     * Binds to the given behavior and creates the task that setState posts, with this updater
     * passed to it.
     */
    public BottomSheetStateUpdater(BottomSheetBehavior bottomSheetBehavior) {
        this.target = bottomSheetBehavior;
        this.runnable = new DispatchTask3(16, this);
    }
}
