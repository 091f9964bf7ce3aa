/*
 * Reads the layout's contentInterpolator field by name on each call and returns the very
 * interpolator object the layout holds; any lookup or access failure becomes an
 * IllegalStateException.
 */
package com.google.android.material.snackbar;

import android.animation.TimeInterpolator;

import java.lang.reflect.Field;

/**
 * Reaches a SnackbarContentLayout's content interpolator, which the library keeps private.
 */
public final class SnackbarContentLayoutAccess {
    private SnackbarContentLayoutAccess() {
    }

    public static TimeInterpolator getContentInterpolator(SnackbarContentLayout layout) {
        try {
            Field field = SnackbarContentLayout.class.getDeclaredField("contentInterpolator");
            field.setAccessible(true);
            // A field holding something other than a TimeInterpolator fails here with
            // ClassCastException.
            return (TimeInterpolator) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
