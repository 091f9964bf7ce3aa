/*
 * Checks theme requirements before a component styles itself. checkTheme reads the given
 * attributes from the context's theme and throws when any of them has no value. The other two
 * methods hand the reading to Material's ThemeEnforcement and only recycle what it returns, so any
 * failure comes from ThemeEnforcement.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/**
 * Checks that a component is used under a theme that defines what it needs.
 */
public final class ThemeChecks {
    public static final int[] MATERIAL_THEME_ATTRS = {com.google.android.material.R.attr.colorPrimaryVariant};

    /**
     * Fails when the context's theme lacks any of the attributes, naming the theme it needs.
     */
    public static void checkTheme(Context context, int[] themeAttributes, String themeName) {
        // The indexes of the TypedArray follow the order of themeAttributes.
        TypedArray a = context.obtainStyledAttributes(themeAttributes);
        try {
            for (int i = 0; i < themeAttributes.length; i++) {
                if (!a.hasValue(i)) {
                    throw new IllegalArgumentException("The style on this component requires your app theme to be "
                            + themeName + " (or a descendant).");
                }
            }
        } finally {
            // Recycled in finally, so the array is released even when the check throws.
            a.recycle();
        }
    }

    public static void checkCompatibleTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // Reads no attributes; the call is made only for the checks that ThemeEnforcement runs
        // while reading.
        ThemeEnforcement.obtainStyledAttributes(context, set, new int[0], defStyleAttr, defStyleRes).recycle();
    }

    public static void checkTextAppearance(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes, int... textAppearanceResIndices) {
        ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices)
                .recycle();
    }
}
