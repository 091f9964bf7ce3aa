/*
 * Calls a MaterialDatePicker's private getDateSelector by reflection, looking the method up on
 * each call. Any lookup, access or invocation failure is wrapped in IllegalStateException.
 */
package com.google.android.material.datepicker;

import java.lang.reflect.Method;

/**
 * Reaches the date selector of a MaterialDatePicker, which the library keeps private.
 */
public final class MaterialDatePickerAccess {
    private MaterialDatePickerAccess() {
    }

    public static DateSelector getDateSelector(MaterialDatePicker picker) {
        try {
            Method method = MaterialDatePicker.class.getDeclaredMethod("getDateSelector");
            method.setAccessible(true);
            return (DateSelector) method.invoke(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
