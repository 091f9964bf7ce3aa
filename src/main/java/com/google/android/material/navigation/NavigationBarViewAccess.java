/*
 * Reads a static int constant by name from NavigationBarView on each call, with nothing cached
 * between calls.
 */
package com.google.android.material.navigation;

import java.lang.reflect.Field;

/** Reads NavigationBarView's menu presenter id, which the library keeps private. */
public final class NavigationBarViewAccess {
    private NavigationBarViewAccess() {
    }

    public static int getMenuPresenterId() {
        try {
            Field field = NavigationBarView.class.getDeclaredField("MENU_PRESENTER_ID");
            field.setAccessible(true);
            // A null target works only for a static field; an instance field would make getInt
            // throw.
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
