/*
 * Gets and sets a drawable's indicator fraction by invoking the drawable's own getter and setter,
 * found by name on every call, so the drawable's setter applies the value rather than a direct
 * field write.
 */
package com.google.android.material.progressindicator;

import java.lang.reflect.Method;

/**
 * Reaches the indicator fraction of a DeterminateDrawable, which the library keeps private.
 */
public final class DeterminateDrawableAccess {
    private DeterminateDrawableAccess() {
    }

    public static float getIndicatorFraction(DeterminateDrawable<?> drawable) {
        try {
            Method method = DeterminateDrawable.class.getDeclaredMethod("getIndicatorFraction");
            method.setAccessible(true);
            // The getter's float result comes back boxed from invoke and is unboxed by this cast.
            return (Float) method.invoke(drawable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setIndicatorFraction(DeterminateDrawable<?> drawable, float fraction) {
        try {
            Method method = DeterminateDrawable.class.getDeclaredMethod("setIndicatorFraction", float.class);
            method.setAccessible(true);
            // The float argument is boxed for invoke and unboxed again to match the float.class
            // parameter.
            method.invoke(drawable, fraction);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
