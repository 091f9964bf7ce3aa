/*
 * Sits in androidx.appcompat.widget so static getters can read ActionBarContainer's
 * package-private fields directly, without reflection. Each call returns the field's value at that
 * moment. Drawables are returned by reference, so changing one changes the container's own
 * drawable.
 */
package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;

/**
 * Reads the backgrounds and flags of an ActionBarContainer, which the library keeps
 * package-private.
 */
public final class ActionBarContainerAccess {
    private ActionBarContainerAccess() {
    }

    public static Drawable getBackground(ActionBarContainer container) {
        return container.mBackground;
    }

    public static Drawable getStackedBackground(ActionBarContainer container) {
        return container.mStackedBackground;
    }

    public static Drawable getSplitBackground(ActionBarContainer container) {
        return container.mSplitBackground;
    }

    public static boolean isSplit(ActionBarContainer container) {
        return container.mIsSplit;
    }

    public static boolean isStacked(ActionBarContainer container) {
        return container.mIsStacked;
    }
}
