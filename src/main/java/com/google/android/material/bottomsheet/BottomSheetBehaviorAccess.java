/*
 * Hands out a BottomSheetBehavior's package-level shape drawable, drag helper, state and view
 * reference, plus its internal state setter. Every member is reached by a direct call from the
 * same package, so no reflection is involved.
 */
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Reaches the shape drawable of a BottomSheetBehavior, which the library keeps package-private.
 */
public final class BottomSheetBehaviorAccess {
    private BottomSheetBehaviorAccess() {
    }

    public static MaterialShapeDrawable getMaterialShapeDrawable(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }

    public static androidx.customview.widget.ViewDragHelper getViewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static int getState(BottomSheetBehavior<?> behavior) {
        return behavior.state;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        // Goes through setStateInternal rather than writing state, so whatever the behavior does
        // on a state change still runs.
        behavior.setStateInternal(state);
    }

    public static java.lang.ref.WeakReference<?> getViewRef(BottomSheetBehavior<?> behavior) {
        return behavior.viewRef;
    }
}
