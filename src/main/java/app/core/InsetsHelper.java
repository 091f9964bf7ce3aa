/*
 * Builds an android.graphics.Insets from four edge values, in a method that @DoNotInline keeps
 * separate.
 */
package app.core;

import android.graphics.Insets;

import androidx.annotation.DoNotInline;

public abstract class InsetsHelper {
    @DoNotInline
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
