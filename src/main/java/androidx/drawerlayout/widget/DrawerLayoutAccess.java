package androidx.drawerlayout.widget;

import android.view.View;

import java.lang.reflect.Method;

/**
 * Reaches a DrawerLayout's drag callback, which the library keeps in a private class, and the
 * package-private members that its accessibility delegate uses.
 */
public final class DrawerLayoutAccess {
    private DrawerLayoutAccess() {
    }

    public static final boolean CAN_HIDE_DESCENDANTS = DrawerLayout.CAN_HIDE_DESCENDANTS;

    public static View findVisibleDrawer(DrawerLayout layout) {
        return layout.findVisibleDrawer();
    }

    public static int getDrawerViewAbsoluteGravity(DrawerLayout layout, View drawerView) {
        return layout.getDrawerViewAbsoluteGravity(drawerView);
    }

    public static boolean includeChildForAccessibility(View child) {
        return DrawerLayout.includeChildForAccessibility(child);
    }

    /**
     * Peeks the callback's drawer: slides it in by the edge size when it is further off screen and
     * unlocked, closes the other drawer and cancels the children's touches.
     */
    public static void peekDrawer(Object dragCallback) {
        try {
            Method method = dragCallback.getClass().getDeclaredMethod("peekDrawer");
            method.setAccessible(true);
            method.invoke(dragCallback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
