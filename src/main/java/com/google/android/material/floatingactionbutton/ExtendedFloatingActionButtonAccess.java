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
}
