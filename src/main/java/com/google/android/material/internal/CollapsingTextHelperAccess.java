/*
 * Forwards a typeface to one of two private setters on the given helper and returns that setter's
 * own boolean result, looking the method up by name on every call.
 */
package com.google.android.material.internal;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Reaches the typeface setters of a CollapsingTextHelper that report a change without
 * recalculating, which the library keeps private.
 */
public final class CollapsingTextHelperAccess {
    private CollapsingTextHelperAccess() {
    }

    public static boolean setCollapsedTypefaceInternal(CollapsingTextHelper helper, Typeface typeface) {
        return invoke(helper, "setCollapsedTypefaceInternal", typeface);
    }

    public static boolean setExpandedTypefaceInternal(CollapsingTextHelper helper, Typeface typeface) {
        return invoke(helper, "setExpandedTypefaceInternal", typeface);
    }

    /**
     * Lookup, access and invocation failures are all rethrown as an IllegalStateException,
     * including an exception thrown inside the setter, so callers get the setter's boolean or that
     * exception.
     */
    private static boolean invoke(CollapsingTextHelper helper, String name, Typeface typeface) {
        try {
            Method method = CollapsingTextHelper.class.getDeclaredMethod(name, Typeface.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(helper, typeface);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
