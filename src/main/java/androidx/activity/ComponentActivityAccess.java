/*
 * Calls androidx.activity members that normal access cannot reach. The runnable getter and setter
 * use reflection on the executor object's own class. The back-press helper uses a method handle
 * that skips any override of onBackPressed.
 */
package androidx.activity;

import java.lang.reflect.Method;

/**
 * Reaches the pending runnable of a ComponentActivity's fully-drawn executor, a class the library
 * keeps private.
 */
public final class ComponentActivityAccess {
    private ComponentActivityAccess() {
    }

    public static Runnable getCurrentRunnable(Object executor) {
        try {
            // getDeclaredMethod looks only at methods declared by the executor's exact runtime
            // class, not inherited ones. Any lookup or invocation failure becomes an
            // IllegalStateException.
            Method method = executor.getClass().getDeclaredMethod("getCurrentRunnable");
            method.setAccessible(true);
            return (Runnable) method.invoke(executor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setCurrentRunnable(Object executor, Runnable runnable) {
        try {
            Method method = executor.getClass().getDeclaredMethod("setCurrentRunnable", Runnable.class);
            method.setAccessible(true);
            method.invoke(executor, runnable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs Activity.onBackPressed itself, as ComponentActivity's fallback back handling does. */
    public static void superOnBackPressed(ComponentActivity activity) {
        try {
            // findSpecial with Activity.class as the special caller gives invokespecial semantics.
            // This runs Activity's own onBackPressed even though ComponentActivity and its
            // subclasses override it.
            java.lang.invoke.MethodHandles.privateLookupIn(android.app.Activity.class, java.lang.invoke.MethodHandles.lookup())
                    .findSpecial(android.app.Activity.class, "onBackPressed", java.lang.invoke.MethodType.methodType(void.class), android.app.Activity.class)
                    .invoke(activity);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions and errors pass through unchanged. Only checked throwables from
            // the handle are wrapped below.
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
