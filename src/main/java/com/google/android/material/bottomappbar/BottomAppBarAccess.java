/*
 * Lets outside code run a BottomAppBar's hidden layout steps and read or write its hidden insets,
 * padding flags, animators and pending menu. getActionMenuViewTranslationX is a direct call; every
 * other member is reached by name through the reflective helpers get, set and invoke, which look
 * the member up on each call. Lookup and access failures become IllegalStateException. invoke
 * rethrows a runtime exception from the called method unchanged, so callers see the library's own
 * error.
 */
package com.google.android.material.bottomappbar;

import android.animation.Animator;

import androidx.appcompat.widget.ActionMenuView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the members of a BottomAppBar that the library keeps private or protected: its insets
 * and their flags, its running animators, its pending menu and the placement of its fab and menu
 * view.
 */
public final class BottomAppBarAccess {
    private BottomAppBarAccess() {
    }

    public static float getFabTranslationX(BottomAppBar bar, int fabAlignmentMode) {
        // fabAlignmentMode is boxed by varargs, and Method.invoke unwraps it to match the int
        // parameter. The Float result is unboxed on return.
        return (Float) invoke(bar, "getFabTranslationX", new Class[] {int.class}, fabAlignmentMode);
    }

    public static void dispatchAnimationEnd(BottomAppBar bar) {
        // An empty parameter-type array selects the no-argument method; the varargs array is then
        // empty as well.
        invoke(bar, "dispatchAnimationEnd", new Class[0]);
    }

    public static int getActionMenuViewTranslationX(BottomAppBar bar, ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached) {
        // A direct call, since this method is reachable from the package; no reflection is needed.
        return bar.getActionMenuViewTranslationX(actionMenuView, fabAlignmentMode, fabAttached);
    }

    /** Moves the menu view to its place for the fab alignment mode. */
    public static void translateActionMenuView(BottomAppBar bar, ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached, boolean menuReplaced) {
        // The parameter types and the arguments must stay in the same order. A reordered list
        // finds no matching method and ends in IllegalStateException.
        invoke(bar, "translateActionMenuView", new Class[] {ActionMenuView.class, int.class, boolean.class, boolean.class}, actionMenuView, fabAlignmentMode, fabAttached, menuReplaced);
    }

    public static void setCutoutStateAndTranslateFab(BottomAppBar bar) {
        invoke(bar, "setCutoutStateAndTranslateFab", new Class[0]);
    }

    public static void setActionMenuViewPosition(BottomAppBar bar) {
        invoke(bar, "setActionMenuViewPosition", new Class[0]);
    }

    public static boolean isPaddingBottomSystemWindowInsets(BottomAppBar bar) {
        // The cast unboxes the field's value. A field of that name with a different type would
        // fail here with ClassCastException, not IllegalStateException.
        return (Boolean) get(bar, "paddingBottomSystemWindowInsets");
    }

    public static boolean isPaddingLeftSystemWindowInsets(BottomAppBar bar) {
        return (Boolean) get(bar, "paddingLeftSystemWindowInsets");
    }

    public static boolean isPaddingRightSystemWindowInsets(BottomAppBar bar) {
        return (Boolean) get(bar, "paddingRightSystemWindowInsets");
    }

    /**
     * Field.set unboxes the Integer into the int field. A value of the wrong type would raise
     * IllegalArgumentException, which the helper does not catch.
     */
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

    public static Animator getMenuAnimator(BottomAppBar bar) {
        // A null field comes back as null, because the cast lets null through.
        return (Animator) get(bar, "menuAnimator");
    }

    public static Animator getModeAnimator(BottomAppBar bar) {
        return (Animator) get(bar, "modeAnimator");
    }

    public static int getPendingMenuResId(BottomAppBar bar) {
        return (Integer) get(bar, "pendingMenuResId");
    }

    public static void setPendingMenuResId(BottomAppBar bar, int menuResId) {
        set(bar, "pendingMenuResId", menuResId);
    }

    /**
     * getDeclaredField sees only fields declared on BottomAppBar itself, not inherited ones, and
     * the lookup repeats on every call.
     */
    private static Object get(BottomAppBar bar, String name) {
        try {
            Field field = BottomAppBar.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(BottomAppBar bar, String name, Object value) {
        try {
            Field field = BottomAppBar.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(bar, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(BottomAppBar bar, String name, Class[] parameterTypes, Object... args) {
        try {
            Method method = BottomAppBar.class.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            // args goes straight to Method.invoke, which unboxes each value for the declared
            // parameter type.
            return method.invoke(bar, args);
        } catch (InvocationTargetException e) {
            // Unwraps the called method's own failure: unchecked causes propagate as they are, and
            // checked ones are wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
