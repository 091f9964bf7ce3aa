package app.core;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Access to sun.misc.Unsafe for the lock-free queues. UNSAFE is null where the platform has none,
 * and the system property "rx.unsafe-disable" turns its use off.
 */
public final class PlatformDetector {
    public static final Unsafe UNSAFE;
    private static final boolean DISABLED_BY_USER = System.getProperty("rx.unsafe-disable") != null;

    static {
        Unsafe unsafe = null;
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (Throwable ignored) {
            // The queues fall back to their atomic forms.
        }
        UNSAFE = unsafe;
    }

    private PlatformDetector() {
    }

    public static boolean isAvailable() {
        return UNSAFE != null && !DISABLED_BY_USER;
    }

    /** Whether the Unsafe-backed array queues can be used. */
    public static boolean useArrayQueue() {
        return isAvailable();
    }

    /** The offset of the named field within instances of clazz. */
    public static long fieldOffset(Class clazz, String fieldName) {
        try {
            return UNSAFE.objectFieldOffset(clazz.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            InternalError error = new InternalError();
            error.initCause(e);
            throw error;
        }
    }
}
