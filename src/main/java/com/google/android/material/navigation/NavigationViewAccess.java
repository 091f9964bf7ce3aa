/*
 * Reads the backOrchestrator field of the given view by name on each call and returns the object
 * the view itself holds, not a copy.
 */
package com.google.android.material.navigation;

import com.google.android.material.motion.MaterialBackOrchestrator;

import java.lang.reflect.Field;

/**
 * Reaches the back-gesture orchestrator of a navigation view, which the library keeps private.
 */
public final class NavigationViewAccess {
    private NavigationViewAccess() {
    }

    public static MaterialBackOrchestrator getBackOrchestrator(NavigationView view) {
        try {
            Field field = NavigationView.class.getDeclaredField("backOrchestrator");
            field.setAccessible(true);
            // A lookup or access failure becomes an IllegalStateException; the cast fails only if
            // the field holds some other type.
            return (MaterialBackOrchestrator) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
