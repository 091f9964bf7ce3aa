/*
 * Reads and writes private members of a MaterialTimePicker by reflection: both button listener
 * sets, the input mode field, the mode button and the private updateInputMode method. Lookups
 * repeat on every call, and each reflective failure is rethrown as an IllegalStateException
 * wrapping the cause.
 */
package com.google.android.material.timepicker;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * Reaches the button listeners, input mode and mode button of a MaterialTimePicker, which the
 * library keeps private.
 */
public final class MaterialTimePickerAccess {
    private MaterialTimePickerAccess() {
    }

    /**
     * Finds only fields declared on MaterialTimePicker itself, not inherited ones, and makes them
     * accessible.
     */
    private static Field field(String name) throws ReflectiveOperationException {
        Field field = MaterialTimePicker.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static Set positiveButtonListeners(MaterialTimePicker picker) {
        try {
            // Returns the picker's own set, not a copy, so changes to it reach the picker.
            return (Set) field("positiveButtonListeners").get(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Set negativeButtonListeners(MaterialTimePicker picker) {
        try {
            return (Set) field("negativeButtonListeners").get(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setInputMode(MaterialTimePicker picker, int inputMode) {
        try {
            // A bare field write runs no picker code, so nothing reacts to the new mode here.
            field("inputMode").setInt(picker, inputMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MaterialButton getModeButton(MaterialTimePicker picker) {
        try {
            return (MaterialButton) field("modeButton").get(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void updateInputMode(MaterialTimePicker picker, MaterialButton modeButton) {
        try {
            Method method = MaterialTimePicker.class.getDeclaredMethod("updateInputMode", MaterialButton.class);
            method.setAccessible(true);
            // Any exception the method throws arrives wrapped and is rethrown as an
            // IllegalStateException.
            method.invoke(picker, modeButton);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
