/*
 * Calls a CheckableGroup's private checkInternal, uncheckInternal and onCheckedStateChanged by
 * reflection, and recovers the group that owns one of its listeners. getGroup loads the anonymous
 * listener class by its binary name. It then reads that class's this$0 field, the reference an
 * inner class keeps to its enclosing instance.
 */
package com.google.android.material.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the private check bookkeeping of a CheckableGroup, and the group behind the internal
 * listener that it gives each of its checkables.
 */
public final class CheckableGroupAccess {
    private CheckableGroupAccess() {
    }

    /**
     * Looks up and opens the method on each call. The types must match the declared parameters
     * exactly, so a primitive parameter needs boolean.class, not Boolean.class.
     */
    private static Method method(String name, Class<?>... types) throws NoSuchMethodException {
        Method method = CheckableGroup.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method;
    }

    /** The group whose addCheckable made this listener; another listener throws ClassCastException. */
    public static CheckableGroup getGroup(MaterialCheckable.OnCheckedChangeListener<?> listener) {
        try {
            // The name binds to the first anonymous class declared in CheckableGroup. Another
            // anonymous class declared ahead of it would shift this to the wrong class.
            Class<?> listenerClass = Class.forName("com.google.android.material.internal.CheckableGroup$1");
            Field field = listenerClass.getDeclaredField("this$0");
            field.setAccessible(true);
            return (CheckableGroup) field.get(listenerClass.cast(listener));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean checkInternal(CheckableGroup group, MaterialCheckable<?> checkable) {
        try {
            // The Boolean result is unboxed on return. An exception thrown inside the method also
            // ends in IllegalStateException, because InvocationTargetException is a
            // ReflectiveOperationException.
            return (Boolean) method("checkInternal", MaterialCheckable.class).invoke(group, checkable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean uncheckInternal(CheckableGroup group, MaterialCheckable<?> checkable, boolean selectionRequired) {
        try {
            return (Boolean) method("uncheckInternal", MaterialCheckable.class, boolean.class).invoke(group, checkable, selectionRequired);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void onCheckedStateChanged(CheckableGroup group) {
        try {
            method("onCheckedStateChanged").invoke(group);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
