/*
 * Reads and changes a codec callback's lock, shut-down flag and pending flush count, and runs its
 * private methods for setting an exception and flushing. Fields and methods are looked up by name
 * on each call. Callbacks are typed as Object, so passing an object of another class makes
 * Field.get or Method.invoke throw IllegalArgumentException. That exception is not a
 * ReflectiveOperationException, so it escapes without being wrapped.
 */
package androidx.media3.exoplayer.mediacodec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the flush bookkeeping of an AsynchronousMediaCodecCallback, which the library keeps
 * private.
 */
public final class AsynchronousMediaCodecCallbackAccess {
    private AsynchronousMediaCodecCallbackAccess() {
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = AsynchronousMediaCodecCallback.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Returns the object held in the lock field itself. Synchronizing on it uses the same monitor
     * as any code that locks on that field.
     */
    public static Object getLock(Object callback) {
        try {
            return field("lock").get(callback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isShutDown(Object callback) {
        try {
            return field("shutDown").getBoolean(callback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static long getPendingFlushCount(Object callback) {
        try {
            return field("pendingFlushCount").getLong(callback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reading the count with getPendingFlushCount and then writing it here are two separate steps.
     * Holding the lock across both stops another thread from changing the count in between.
     */
    public static void setPendingFlushCount(Object callback, long count) {
        try {
            field("pendingFlushCount").setLong(callback, count);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setInternalException(Object callback, IllegalStateException exception) {
        try {
            // The parameter type must match exactly for getDeclaredMethod to find the overload
            // that takes an IllegalStateException.
            Method method = AsynchronousMediaCodecCallback.class.getDeclaredMethod("setInternalException", IllegalStateException.class);
            method.setAccessible(true);
            method.invoke(callback, exception);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void flushInternal(Object callback) {
        try {
            Method method = AsynchronousMediaCodecCallback.class.getDeclaredMethod("flushInternal");
            method.setAccessible(true);
            method.invoke(callback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
