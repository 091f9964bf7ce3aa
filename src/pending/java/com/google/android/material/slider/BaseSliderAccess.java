package com.google.android.material.slider;

import androidx.customview.widget.ExploreByTouchHelper;

import java.lang.reflect.Field;

/**
 * Reaches the accessibility helper of a BaseSlider, which the library keeps private.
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
}
