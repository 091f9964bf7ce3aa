package com.google.android.material.textfield;

import android.widget.EditText;

import java.lang.reflect.Field;

/**
 * Reaches the edit text and the icon refresh of the password toggle end icon delegate, which the
 * library keeps private in a package-private class.
 */
public final class PasswordToggleEndIconDelegateAccess {
    private PasswordToggleEndIconDelegateAccess() {
    }

    public static EditText getEditText(Object delegate) {
        try {
            Field field = PasswordToggleEndIconDelegate.class.getDeclaredField("editText");
            field.setAccessible(true);
            return (EditText) field.get((PasswordToggleEndIconDelegate) delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void refreshIconState(Object delegate) {
        ((PasswordToggleEndIconDelegate) delegate).refreshIconState();
    }
}
