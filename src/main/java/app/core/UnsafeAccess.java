/*
 * Creates objects without calling any constructor, so their fields keep default values. The Unsafe
 * handle is fetched on first use.
 */
package app.core;

import sun.misc.Unsafe;

/** Makes instances without running a constructor. */
public final class UnsafeAccess {
    private static Unsafe unsafe;

    private UnsafeAccess() {
    }

    public static Object allocateInstance(Class clazz) {
        try {
            if (unsafe == null) {
                unsafe = UnsafeAccessor.getUnsafe();
            }
            return unsafe.allocateInstance(clazz);
        } catch (IllegalAccessException | InstantiationException e) {
            // Failures, such as for an abstract class, are rethrown as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
