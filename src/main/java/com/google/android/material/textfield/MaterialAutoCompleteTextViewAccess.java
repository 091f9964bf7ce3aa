/*
 * Reads the view's modal list popup field and invokes its private updateText method by name. Each
 * is looked up on every call, and lookup, access or invocation failures are wrapped in
 * IllegalStateException.
 */
package com.google.android.material.textfield;

import androidx.appcompat.widget.ListPopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the dropdown popup of a MaterialAutoCompleteTextView and its text update, which the
 * library keeps private.
 */
public final class MaterialAutoCompleteTextViewAccess {
    private MaterialAutoCompleteTextViewAccess() {
    }

    public static ListPopupWindow getModalListPopup(MaterialAutoCompleteTextView view) {
        try {
            Field field = MaterialAutoCompleteTextView.class.getDeclaredField("modalListPopup");
            field.setAccessible(true);
            // The popup returned is the view's own instance, so changes made to it act on the
            // view's popup, not a copy.
            return (ListPopupWindow) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void updateText(MaterialAutoCompleteTextView view, Object selectedItem) {
        try {
            // The method is looked up with an Object parameter, so any item type can be passed;
            // the view's own method decides what to do with it.
            Method method = MaterialAutoCompleteTextView.class.getDeclaredMethod("updateText", Object.class);
            method.setAccessible(true);
            method.invoke(view, selectedItem);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
