/*
 * Lets outside code step a CircularProgressDrawable's animation by hand. It uses direct field
 * access for the rotation count and finishing flag, and reflection for the drawable's two
 * animation methods and for the nested Ring's fields and methods. Each reflective call looks up
 * the ring class by its binary name, then finds the member, makes it accessible and runs it,
 * turning lookup failures into IllegalStateException. Rings pass through as Object, so a caller
 * obtains one from getRing and hands it back to the other methods.
 */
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
        // The parameter types must match the declared signature exactly, and ringClass() supplies
        // the Ring type, which cannot be named here; interpolatedTime is boxed for the varargs
        // call and unboxed by Method.invoke.
        invoke(drawable, "updateRingColor", new Class<?>[]{float.class, ringClass()}, interpolatedTime, ring);
    }

    public static void applyTransformation(CircularProgressDrawable drawable, float interpolatedTime, Object ring, boolean lastFrame) {
        invoke(drawable, "applyTransformation", new Class<?>[]{float.class, ringClass(), boolean.class}, interpolatedTime, ring, lastFrame);
    }

    public static float getRotationCount(CircularProgressDrawable drawable) {
        return drawable.mRotationCount;
    }

    public static void setRotationCount(CircularProgressDrawable drawable, float count) {
        drawable.mRotationCount = count;
    }

    /** Whether the spinner is to finish its cycle before it stops. */
    public static boolean isFinishing(CircularProgressDrawable drawable) {
        return drawable.mFinishing;
    }

    public static void setFinishing(CircularProgressDrawable drawable, boolean finishing) {
        drawable.mFinishing = finishing;
    }

    /** Reads a field of the ring, such as mStartTrim or mColors. */
    public static Object getRingField(Object ring, String name) {
        try {
            // getDeclaredField finds only fields declared on Ring itself, not inherited ones; a
            // wrong name raises NoSuchFieldException, which is rethrown as IllegalStateException.
            java.lang.reflect.Field field = ringClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(ring);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setRingField(Object ring, String name, Object value) {
        try {
            java.lang.reflect.Field field = ringClass().getDeclaredField(name);
            field.setAccessible(true);
            // For a primitive field, set unboxes a matching wrapper; a value of the wrong type
            // raises IllegalArgumentException, which is not a ReflectiveOperationException, so it
            // passes through uncaught.
            field.set(ring, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setColorIndex(Object ring, int index) {
        invokeRing(ring, "setColorIndex", new Class<?>[]{int.class}, index);
    }

    /** The drawable's ring, whose class the library keeps private. */
    public static Object getRing(CircularProgressDrawable drawable) {
        try {
            // The field is looked up on CircularProgressDrawable.class, so it is found even when
            // the drawable is a subclass.
            java.lang.reflect.Field field = CircularProgressDrawable.class.getDeclaredField("mRing");
            field.setAccessible(true);
            return field.get(drawable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static float getArrowScale(Object ring) {
        // Method.invoke returns the float result boxed as a Float, and the cast unboxes it.
        return (Float) invokeRing(ring, "getArrowScale", new Class<?>[0]);
    }

    public static void setArrowScale(Object ring, float scale) {
        invokeRing(ring, "setArrowScale", new Class<?>[]{float.class}, scale);
    }

    private static Object invokeRing(Object ring, String name, Class<?>[] types, Object... args) {
        try {
            Method method = ringClass().getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(ring, args);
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

    private static Class<?> ringClass() {
        try {
            // The class is looked up again on every call rather than cached; $Ring is the binary
            // name of the nested class.
            return Class.forName("androidx.swiperefreshlayout.widget.CircularProgressDrawable$Ring");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(CircularProgressDrawable drawable, String name, Class<?>[] types, Object... args) {
        try {
            Method method = CircularProgressDrawable.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            // The method's return value is discarded, which fits the two void steps that use this
            // helper.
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
