package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reaches the drag helper of a SwipeDismissBehavior, which the library keeps package-private.
 */
public final class SwipeDismissBehaviorAccess {
    private SwipeDismissBehaviorAccess() {
    }

    public static ViewDragHelper getViewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}
