package com.google.android.material.navigation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the checked state set and the active indicator sizing of a NavigationBarItemView, which
 * the library keeps private.
 */
public final class NavigationBarItemViewAccess {
    private NavigationBarItemViewAccess() {
    }

    public static int[] getCheckedStateSet() {
        try {
            Field field = NavigationBarItemView.class.getDeclaredField("CHECKED_STATE_SET");
            field.setAccessible(true);
            return (int[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fits the active indicator to an item width, as the item does after its size changes. */
    public static void updateActiveIndicatorLayoutParams(NavigationBarItemView view, int width) {
        try {
            Method method = NavigationBarItemView.class.getDeclaredMethod("updateActiveIndicatorLayoutParams", int.class);
            method.setAccessible(true);
            method.invoke(view, width);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
