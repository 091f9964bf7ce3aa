package app.core;

import java.nio.ByteOrder;
import java.security.AccessController;

import sun.misc.Unsafe;

/**
 * Byte and boolean access where only whole ints can be read and written at an offset: the byte is
 * picked out of the aligned int holding it, by the platform's byte order.
 */
public final class UnsafeMemory {
    public static final Unsafe UNSAFE = getUnsafe();
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    /** The big-endian layout is the platform path; the little-endian one the plain Unsafe path. */
    public static final boolean platformAccess = IS_BIG_ENDIAN;

    public static Unsafe getUnsafe() {
        try {
            return (Unsafe) AccessController.doPrivileged(new UnsafeAccessor());
        } catch (Throwable e) {
            return null;
        }
    }

    public static byte getByteBigEndian(long offset, Object o) {
        return (byte) ((UNSAFE.getInt(o, offset & ~3) >>> (int) (((~offset) & 3) << 3)) & 0xFF);
    }

    public static byte getByteLittleEndian(long offset, Object o) {
        return (byte) ((UNSAFE.getInt(o, offset & ~3) >>> (int) ((offset & 3) << 3)) & 0xFF);
    }

    public static void putByteBigEndian(Object o, long offset, byte value) {
        int intValue = UNSAFE.getInt(o, offset & ~3);
        int shift = ((~(int) offset) & 3) << 3;
        UNSAFE.putInt(o, offset & ~3, (intValue & ~(0xFF << shift)) | ((0xFF & value) << shift));
    }

    public static void putByteLittleEndian(Object o, long offset, byte value) {
        int intValue = UNSAFE.getInt(o, offset & ~3);
        int shift = (((int) offset) & 3) << 3;
        UNSAFE.putInt(o, offset & ~3, (intValue & ~(0xFF << shift)) | ((0xFF & value) << shift));
    }

    public static boolean getBooleanPlatform(long offset, Object o) {
        return getByteBigEndian(offset, o) != 0;
    }

    public static boolean getBooleanUnsafe(long offset, Object o) {
        return getByteLittleEndian(offset, o) != 0;
    }

    public static void putBooleanPlatform(Object o, long offset, boolean value) {
        putByteBigEndian(o, offset, (byte) (value ? 1 : 0));
    }

    public static void putBytePlatform(Object o, long offset, byte value) {
        putByteBigEndian(o, offset, value);
    }

    public static void putByteUnsafe(Object o, long offset, byte value) {
        putByteLittleEndian(o, offset, value);
    }
}
