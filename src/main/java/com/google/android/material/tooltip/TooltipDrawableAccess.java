/*
 * Writes four private float fields of a TooltipDrawable by reflection, all through one shared
 * setter that turns lookup failures into IllegalStateException.
 */
package com.google.android.material.tooltip;

import java.lang.reflect.Field;

/**
 * Sets the reveal state of a TooltipDrawable (pivot, scale and label opacity), which the library
 * keeps private.
 */
public final class TooltipDrawableAccess {
    private TooltipDrawableAccess() {
    }

    /**
     * Finds the field on TooltipDrawable itself on each call, and a bare field write runs no
     * drawable code, so nothing is redrawn by it.
     */
    private static void setFloat(TooltipDrawable drawable, String name, float value) {
        try {
            Field field = TooltipDrawable.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setFloat(drawable, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setTooltipPivotY(TooltipDrawable drawable, float value) {
        setFloat(drawable, "tooltipPivotY", value);
    }

    public static void setTooltipScaleX(TooltipDrawable drawable, float value) {
        setFloat(drawable, "tooltipScaleX", value);
    }

    public static void setTooltipScaleY(TooltipDrawable drawable, float value) {
        setFloat(drawable, "tooltipScaleY", value);
    }

    /**
     * The value is stored as given, with no clamping to any range.
     */
    public static void setLabelOpacity(TooltipDrawable drawable, float value) {
        setFloat(drawable, "labelOpacity", value);
    }
}
