package com.google.android.material.floatingactionbutton;

/**
 * Reaches the show step of a floating action button that tells whether the user asked for it,
 * which the library keeps package-private.
 */
public final class FloatingActionButtonAccess {
    private FloatingActionButtonAccess() {
    }

    public static void show(FloatingActionButton button, FloatingActionButton.OnVisibilityChangedListener listener, boolean fromUser) {
        button.show(listener, fromUser);
    }
}
