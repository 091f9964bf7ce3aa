package com.google.android.material.snackbar;

/**
 * Reaches the dismissal of a BaseTransientBottomBar, which the library keeps protected.
 */
public final class BaseTransientBottomBarAccess {
    private BaseTransientBottomBarAccess() {
    }

    public static void dispatchDismiss(BaseTransientBottomBar<?> bar, int event) {
        bar.dispatchDismiss(event);
    }
}
