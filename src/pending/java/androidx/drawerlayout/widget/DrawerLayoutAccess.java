package androidx.drawerlayout.widget;

import java.lang.reflect.Method;

/**
 * Reaches a DrawerLayout's drag callback, which the library keeps in a private class.
 */
public final class DrawerLayoutAccess {
    private DrawerLayoutAccess() {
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
