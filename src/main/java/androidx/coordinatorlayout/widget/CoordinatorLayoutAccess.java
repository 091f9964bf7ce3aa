/*
 * Writes two private CoordinatorLayout fields by reflection. Each Field is looked up on first use
 * and kept in a static for later calls. Lookup or write failures come back as
 * IllegalStateException. Only the stored values change; neither setter asks the layout to redraw
 * or lay out again.
 */
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

/**
 * Sets the last window insets and the status-bar background flag of a CoordinatorLayout, which the
 * library keeps private.
 */
public final class CoordinatorLayoutAccess {
    private static Field lastInsets;
    private static Field drawStatusBarBackground;

    private CoordinatorLayoutAccess() {
    }

    public static void setLastInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        try {
            if (lastInsets == null) {
                lastInsets = CoordinatorLayout.class.getDeclaredField("mLastInsets");
                lastInsets.setAccessible(true);
            }
            // Passing null stores null, which clears the remembered insets.
            lastInsets.set(layout, insets);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setDrawStatusBarBackground(CoordinatorLayout layout, boolean draw) {
        try {
            if (drawStatusBarBackground == null) {
                drawStatusBarBackground = CoordinatorLayout.class.getDeclaredField("mDrawStatusBarBackground");
                drawStatusBarBackground.setAccessible(true);
            }
            // setBoolean needs a boolean field; a field of another type throws
            // IllegalArgumentException, which is not caught here.
            drawStatusBarBackground.setBoolean(layout, draw);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
