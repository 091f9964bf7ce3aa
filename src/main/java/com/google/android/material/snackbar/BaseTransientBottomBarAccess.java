/*
 * Lets outside code drive a bottom bar's dismissal and timeout flow. Behavior delegates and
 * layouts are reached through private fields, while dismiss, pause and restore requests go
 * straight to the shared SnackbarManager instance, so every bar uses the same manager. Manager
 * callbacks are carried as Object and cast back to SnackbarManager.Callback only when handed to
 * the manager, so a value of another type fails with ClassCastException there.
 */
package com.google.android.material.snackbar;

/**
 * Reaches the dismissal of a BaseTransientBottomBar, which the library keeps protected.
 */
public final class BaseTransientBottomBarAccess {
    private BaseTransientBottomBarAccess() {
    }

    public static void dispatchDismiss(BaseTransientBottomBar<?> bar, int event) {
        // dispatchDismiss is protected, but this class is in the same package, which grants
        // access, so it is called directly.
        bar.dispatchDismiss(event);
    }

    public static BaseTransientBottomBar.BehaviorDelegate getBehaviorDelegate(BaseTransientBottomBar.Behavior behavior) {
        return (BaseTransientBottomBar.BehaviorDelegate) read(BaseTransientBottomBar.Behavior.class, behavior, "delegate");
    }

    public static void setManagerCallback(BaseTransientBottomBar.BehaviorDelegate delegate, Object managerCallback) {
        write(BaseTransientBottomBar.BehaviorDelegate.class, delegate, "managerCallback", managerCallback);
    }

    public static void setAddingToTargetParent(android.view.View layout, boolean adding) {
        write(BaseTransientBottomBar.SnackbarBaseLayout.class, layout, "addingToTargetParent", adding);
    }

    /**
     * Any view that is not a SnackbarBaseLayout throws ClassCastException here.
     */
    public static int getAnimationMode(android.view.View layout) {
        return ((BaseTransientBottomBar.SnackbarBaseLayout) layout).getAnimationMode();
    }

    public static void dismiss(Object managerCallback, int event) {
        SnackbarManager.getInstance().dismiss((SnackbarManager.Callback) managerCallback, event);
    }

    public static void pauseTimeout(Object managerCallback) {
        SnackbarManager.getInstance().pauseTimeout((SnackbarManager.Callback) managerCallback);
    }

    public static void restoreTimeoutIfPaused(Object managerCallback) {
        SnackbarManager.getInstance().restoreTimeoutIfPaused((SnackbarManager.Callback) managerCallback);
    }

    /**
     * The owner class is passed explicitly because getDeclaredField finds only fields declared in
     * that exact class, not inherited ones.
     */
    private static Object read(Class<?> owner, Object target, String name) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Class<?> owner, Object target, String name, Object value) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
