package androidx.swiperefreshlayout.widget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs the steps that animate the ring of a CircularProgressDrawable. The ring's class is private
 * to the library, so the steps are reached through reflection.
 */
public final class CircularProgressDrawableAccess {
    private CircularProgressDrawableAccess() {
    }

    public static void updateRingColor(CircularProgressDrawable drawable, float interpolatedTime, Object ring) {
        invoke(drawable, "updateRingColor", new Class<?>[]{float.class, ringClass()}, interpolatedTime, ring);
    }

    public static void applyTransformation(CircularProgressDrawable drawable, float interpolatedTime, Object ring, boolean lastFrame) {
        invoke(drawable, "applyTransformation", new Class<?>[]{float.class, ringClass(), boolean.class}, interpolatedTime, ring, lastFrame);
    }

    private static Class<?> ringClass() {
        try {
            return Class.forName("androidx.swiperefreshlayout.widget.CircularProgressDrawable$Ring");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(CircularProgressDrawable drawable, String name, Class<?>[] types, Object... args) {
        try {
            Method method = CircularProgressDrawable.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(drawable, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
