/*
 * Takes the delegate as Object and casts it to ClearTextEndIconDelegate at each call, so callers
 * outside the package need not name that class. Private members are reached by name, with failures
 * wrapped in IllegalStateException. refreshIconState is called directly because this package can
 * see it.
 */
package com.google.android.material.textfield;

import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the icon animation, the edit text and the icon refresh of the clear-text end icon
 * delegate, which the library keeps private in a package-private class.
 */
public final class ClearTextEndIconDelegateAccess {
    private ClearTextEndIconDelegateAccess() {
    }

    public static void animateIcon(Object delegate, boolean show) {
        try {
            Method method = ClearTextEndIconDelegate.class.getDeclaredMethod("animateIcon", boolean.class);
            method.setAccessible(true);
            // An argument that is not a ClearTextEndIconDelegate throws ClassCastException, which
            // is not wrapped like the reflective failures.
            method.invoke((ClearTextEndIconDelegate) delegate, show);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean shouldBeVisible(Object delegate) {
        try {
            Method method = ClearTextEndIconDelegate.class.getDeclaredMethod("shouldBeVisible");
            method.setAccessible(true);
            // An exception thrown inside shouldBeVisible arrives as InvocationTargetException and
            // is rethrown wrapped in IllegalStateException.
            return (Boolean) method.invoke((ClearTextEndIconDelegate) delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static EditText getEditText(Object delegate) {
        try {
            Field field = ClearTextEndIconDelegate.class.getDeclaredField("editText");
            field.setAccessible(true);
            return (EditText) field.get((ClearTextEndIconDelegate) delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void refreshIconState(Object delegate) {
        ((ClearTextEndIconDelegate) delegate).refreshIconState();
    }
}
