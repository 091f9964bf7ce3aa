package com.google.android.material.bottomappbar;

import android.animation.Animator;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the window-inset state, the animators and the layout steps of a BottomAppBar, which the
 * library keeps private.
 */
public final class BottomAppBarAccess {
    private BottomAppBarAccess() {
    }

    public static boolean isPaddingBottomSystemWindowInsets(BottomAppBar bar) {
        return (Boolean) get(bar, "paddingBottomSystemWindowInsets");
    }

    public static boolean isPaddingLeftSystemWindowInsets(BottomAppBar bar) {
        return (Boolean) get(bar, "paddingLeftSystemWindowInsets");
    }

    public static boolean isPaddingRightSystemWindowInsets(BottomAppBar bar) {
        return (Boolean) get(bar, "paddingRightSystemWindowInsets");
    }

    public static void setBottomInset(BottomAppBar bar, int inset) {
        set(bar, "bottomInset", inset);
    }

    public static int getLeftInset(BottomAppBar bar) {
        return (Integer) get(bar, "leftInset");
    }

    public static void setLeftInset(BottomAppBar bar, int inset) {
        set(bar, "leftInset", inset);
    }

    public static int getRightInset(BottomAppBar bar) {
        return (Integer) get(bar, "rightInset");
    }

    public static void setRightInset(BottomAppBar bar, int inset) {
        set(bar, "rightInset", inset);
    }

    public static int getActionMenuViewTranslationX(BottomAppBar bar, androidx.appcompat.widget.ActionMenuView view, int fabAlignmentMode, boolean fabAttached) {
        return bar.getActionMenuViewTranslationX(view, fabAlignmentMode, fabAttached);
    }

    public static Animator getMenuAnimator(BottomAppBar bar) {
        return (Animator) get(bar, "menuAnimator");
    }

    public static Animator getModeAnimator(BottomAppBar bar) {
        return (Animator) get(bar, "modeAnimator");
    }

    public static void setCutoutStateAndTranslateFab(BottomAppBar bar) {
        invoke(bar, "setCutoutStateAndTranslateFab");
    }

    public static void setActionMenuViewPosition(BottomAppBar bar) {
        invoke(bar, "setActionMenuViewPosition");
    }

    /** Where the fab sits along the bar for the alignment mode. */
    public static float getFabTranslationX(BottomAppBar bar, int fabAlignmentMode) {
        try {
            Method method = BottomAppBar.class.getDeclaredMethod("getFabTranslationX", int.class);
            method.setAccessible(true);
            return (Float) method.invoke(bar, fabAlignmentMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void dispatchAnimationEnd(BottomAppBar bar) {
        invoke(bar, "dispatchAnimationEnd");
    }

    private static Object get(BottomAppBar bar, String name) {
        try {
            Field field = BottomAppBar.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(BottomAppBar bar, String name, int value) {
        try {
            Field field = BottomAppBar.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(bar, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(BottomAppBar bar, String name) {
        try {
            Method method = BottomAppBar.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
