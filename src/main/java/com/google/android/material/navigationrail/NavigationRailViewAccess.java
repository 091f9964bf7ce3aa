/*
 * Reads one of three instance fields of a rail view by name through one shared helper and returns
 * it as a Boolean, so callers must check for null before unboxing.
 */
package com.google.android.material.navigationrail;

import java.lang.reflect.Field;

/**
 * Reaches the per-edge system window inset overrides of a NavigationRailView (null when unset),
 * which the library keeps private.
 */
public final class NavigationRailViewAccess {
    private NavigationRailViewAccess() {
    }

    /**
     * getDeclaredField finds only fields that NavigationRailView declares itself, not inherited
     * ones, and a missing name surfaces as an IllegalStateException.
     */
    private static Boolean field(NavigationRailView view, String name) {
        try {
            Field field = NavigationRailView.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Boolean) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Boolean getPaddingTopSystemWindowInsets(NavigationRailView view) {
        return field(view, "paddingTopSystemWindowInsets");
    }

    public static Boolean getPaddingBottomSystemWindowInsets(NavigationRailView view) {
        return field(view, "paddingBottomSystemWindowInsets");
    }

    public static Boolean getPaddingStartSystemWindowInsets(NavigationRailView view) {
        return field(view, "paddingStartSystemWindowInsets");
    }
}
