/*
 * Reads an ExtendedFloatingActionButton's collapsed size and padding through package-level calls.
 * Its private int fields (original height and width, extended paddings and animation state) are
 * read by reflection through readInt. animState is the only field that can also be written.
 */
package com.google.android.material.floatingactionbutton;

import java.lang.reflect.Field;

/**
 * Reaches members of ExtendedFloatingActionButton that the library keeps package-private (collapsed
 * size and padding) or private (original height, extended paddings).
 */
public final class ExtendedFloatingActionButtonAccess {
    private ExtendedFloatingActionButtonAccess() {
    }

    public static int getCollapsedSize(ExtendedFloatingActionButton button) {
        return button.getCollapsedSize();
    }

    public static int getCollapsedPadding(ExtendedFloatingActionButton button) {
        return button.getCollapsedPadding();
    }

    public static int getOriginalHeight(ExtendedFloatingActionButton button) {
        return readInt(button, "originalHeight");
    }

    public static int getExtendedPaddingStart(ExtendedFloatingActionButton button) {
        return readInt(button, "extendedPaddingStart");
    }

    public static int getExtendedPaddingEnd(ExtendedFloatingActionButton button) {
        return readInt(button, "extendedPaddingEnd");
    }

    /**
     * Each call looks up and opens the field again. getInt throws IllegalArgumentException, which
     * is not caught here, when the field's type can't widen to int.
     */
    private static int readInt(ExtendedFloatingActionButton button, String name) {
        try {
            Field field = ExtendedFloatingActionButton.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getOriginalWidth(ExtendedFloatingActionButton button) {
        return readInt(button, "originalWidth");
    }

    /** The button's default style, which the library keeps private. */
    public static final int DEF_STYLE_RES = com.google.android.material.R.style.Widget_MaterialComponents_ExtendedFloatingActionButton_Icon;

    public static int getAnimState(ExtendedFloatingActionButton button) {
        return readInt(button, "animState");
    }

    /**
     * Writes the field directly, so none of the button's own animation steps run. The value is
     * whatever int the caller passes, with no range check.
     */
    public static void setAnimState(ExtendedFloatingActionButton button, int animState) {
        try {
            Field field = ExtendedFloatingActionButton.class.getDeclaredField("animState");
            field.setAccessible(true);
            field.setInt(button, animState);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
