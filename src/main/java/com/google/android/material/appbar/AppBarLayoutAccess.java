/*
 * Exposes an AppBarLayout's top inset through a direct package-level call, and reads or replaces
 * its private lastInsets field by reflection. The reflective Field is looked up once, opened with
 * setAccessible and cached in a static, so every later get and set reuses the same handle.
 */
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

/**
 * Reaches the top inset of an AppBarLayout, which the library keeps package-private, and its last
 * window insets, which it keeps private.
 */
public final class AppBarLayoutAccess {
    /**
     * Cached handle for AppBarLayout.lastInsets. It stays null until lastInsetsField succeeds
     * once, and is then shared by both the getter and the setter.
     */
    private static Field lastInsetsField;

    private AppBarLayoutAccess() {
    }

    public static int getTopInset(AppBarLayout layout) {
        return layout.getTopInset();
    }

    public static WindowInsetsCompat getLastInsets(AppBarLayout layout) {
        try {
            // A null field value comes back as null, because the cast lets null through.
            return (WindowInsetsCompat) lastInsetsField().get(layout);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setLastInsets(AppBarLayout layout, WindowInsetsCompat insets) {
        try {
            lastInsetsField().set(layout, insets);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Synchronized so that two threads making the first call at once don't both do the lookup. If
     * the lookup throws, the cache stays null and the next call tries again.
     */
    private static synchronized Field lastInsetsField() {
        if (lastInsetsField == null) {
            try {
                Field field = AppBarLayout.class.getDeclaredField("lastInsets");
                field.setAccessible(true);
                // Stored only after setAccessible has run, so the cache never holds a field that
                // get or set would reject for access.
                lastInsetsField = field;
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }
        return lastInsetsField;
    }
}
