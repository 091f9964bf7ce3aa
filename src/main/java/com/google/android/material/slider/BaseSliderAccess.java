/*
 * Lets the slider's helpers in this package reach private members by name: the accessibility
 * helper and event sender, and the label animation and removal listeners. Fields are read with
 * Field.get, which hands back the slider's own objects. Methods go through one invoke helper that
 * looks each method up by name and parameter types on every call.
 */
package com.google.android.material.slider;

import androidx.customview.widget.ExploreByTouchHelper;

import java.lang.reflect.Field;

/**
 * Reaches the accessibility helper, the value labels and the thumb moves of a BaseSlider, which the
 * library keeps private.
 */
public final class BaseSliderAccess {
    private BaseSliderAccess() {
    }

    public static ExploreByTouchHelper getAccessibilityHelper(BaseSlider<?, ?, ?> slider) {
        try {
            Field field = BaseSlider.class.getDeclaredField("accessibilityHelper");
            field.setAccessible(true);
            return (ExploreByTouchHelper) field.get(slider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The returned list is the slider's own label list, so the label listeners that iterate it see
     * labels the slider has added or removed.
     */
    public static java.util.List getLabels(BaseSlider<?, ?, ?> slider) {
        try {
            Field field = BaseSlider.class.getDeclaredField("labels");
            field.setAccessible(true);
            return (java.util.List) field.get(slider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Method.invoke unwraps the boxed args to the primitive types in types; a wrong count or type
     * throws IllegalArgumentException, which this catch does not wrap.
     */
    private static Object invoke(BaseSlider<?, ?, ?> slider, String name, Class<?>[] types, Object... args) {
        try {
            java.lang.reflect.Method method = BaseSlider.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(slider, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves thumb index to value; false when the value was not taken. */
    public static boolean snapThumbToValue(BaseSlider<?, ?, ?> slider, int index, float value) {
        // AccessibilityHelper redraws the slider and refreshes the virtual view only when this
        // returns true.
        return (Boolean) invoke(slider, "snapThumbToValue", new Class<?>[] {int.class, float.class}, index, value);
    }

    public static void updateHaloHotspot(BaseSlider<?, ?, ?> slider) {
        invoke(slider, "updateHaloHotspot", new Class<?>[0]);
    }

    public static String formatValue(BaseSlider<?, ?, ?> slider, float value) {
        return (String) invoke(slider, "formatValue", new Class<?>[] {float.class}, value);
    }
}
