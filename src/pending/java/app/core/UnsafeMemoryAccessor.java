package app.core;

import sun.misc.Unsafe;

/**
 * Each accessor checks UnsafeUtil.platformAccess on every call to choose the platform or the
 * Unsafe path.
 */
public final class UnsafeMemoryAccessor extends UnsafeAccessor2 {

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean getBoolean(long offset, Object obj) {
        if (UnsafeUtil.platformAccess) {
            return UnsafeUtil.getBooleanPlatform(offset, obj);
        } else {
            return UnsafeUtil.getBooleanUnsafe(offset, obj);
        }
    }

    @Override
    public final double getDouble(long offset, Object obj) {
        // Doubles and floats are stored as raw bit patterns through the long and int accessors, so
        // a put followed by a get gives back the value.
        return Double.longBitsToDouble(getLongAt(offset, obj));
    }

    @Override
    public final float getFloat(long offset, Object obj) {
        return Float.intBitsToFloat(getIntAt(offset, obj));
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        boolean platform = UnsafeUtil.platformAccess;
        byte b = 0;
        if (platform) {
            UnsafeUtil.putBooleanPlatform(obj, offset, value);
        } else {
            // Without platform access, a boolean is stored as byte 1 or 0.
            if (value) {
                b = 1;
            }
            UnsafeUtil.putByteUnsafe(obj, offset, b);
        }
    }

    @Override
    public final void putByte(Object obj, long offset, byte b) {
        boolean platform = UnsafeUtil.platformAccess;
        if (platform) {
            UnsafeUtil.putBytePlatform(obj, offset, b);
        } else {
            UnsafeUtil.putByteUnsafe(obj, offset, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        putLongAt(obj, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        // putIntAt takes the value first, then the offset, then the object, unlike the put methods
        // here.
        putIntAt(Float.floatToIntBits(value), offset, obj);
    }
}
