/*
 * Bottom sheet callback that forwards state changes to onViewStateChanged with the arguments
 * swapped, and forwards each slide to onViewReady without the offset.
 */
package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class ViewCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Optional hook with an empty default.
     */
    public void onViewAttached(View view) {
    }

    public abstract void onViewReady(View view);

    public abstract void onViewStateChanged(int state, View view);

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        onViewStateChanged(newState, bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        onViewReady(bottomSheet);
    }
}
