/*
 * Works on a delegate passed as Object and cast to DropdownMenuEndIconDelegate on each call, so
 * callers need not name that class. Fields are fetched through one helper that looks each up by
 * name and opens it, and the public setters write primitive values into them. Private methods are
 * looked up and invoked separately, and refreshIconState is called directly.
 */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the text view, the checked icon state and the popup flag of the dropdown end icon
 * delegate, which the library keeps private in a package-private class.
 */
public final class DropdownMenuEndIconDelegateAccess {
    private DropdownMenuEndIconDelegateAccess() {
    }

    /**
     * The field value is cast to AutoCompleteTextView; a null field yields null.
     */
    public static AutoCompleteTextView getAutoCompleteTextView(Object delegate) {
        try {
            return (AutoCompleteTextView) field("autoCompleteTextView").get((DropdownMenuEndIconDelegate) delegate);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setEndIconChecked(Object delegate, boolean checked) {
        try {
            Method method = DropdownMenuEndIconDelegate.class.getDeclaredMethod("setEndIconChecked", boolean.class);
            method.setAccessible(true);
            method.invoke((DropdownMenuEndIconDelegate) delegate, checked);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setDropdownPopupDirty(Object delegate, boolean dirty) {
        try {
            // setBoolean needs a boolean field; a field of another type throws
            // IllegalArgumentException, which is not caught.
            field("dropdownPopupDirty").setBoolean((DropdownMenuEndIconDelegate) delegate, dirty);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setDropdownPopupActivatedAt(Object delegate, long time) {
        try {
            // setLong stores only into a long field or a wider float or double one; any other type
            // throws IllegalArgumentException.
            field("dropdownPopupActivatedAt").setLong((DropdownMenuEndIconDelegate) delegate, time);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setEditTextHasFocus(Object delegate, boolean hasFocus) {
        try {
            field("editTextHasFocus").setBoolean((DropdownMenuEndIconDelegate) delegate, hasFocus);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void refreshIconState(Object delegate) {
        ((DropdownMenuEndIconDelegate) delegate).refreshIconState();
    }

    public static void showHideDropdown(Object delegate) {
        try {
            Method method = DropdownMenuEndIconDelegate.class.getDeclaredMethod("showHideDropdown");
            method.setAccessible(true);
            method.invoke((DropdownMenuEndIconDelegate) delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only NoSuchFieldException is caught here because this helper only looks the field up and
     * opens it; IllegalAccessException from the later get or set is caught by each caller.
     */
    private static Field field(String name) {
        try {
            Field field = DropdownMenuEndIconDelegate.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
