/*
 * Reads and writes values at raw offsets inside objects through UnsafeMemory. Double and float
 * accessors carry their raw bit patterns through the long and int accessors, so they follow
 * whichever path those take.
 */
package app.core;

import sun.misc.Unsafe;

/**
 * Each accessor checks UnsafeMemory.platformAccess on every call to choose the platform or the
 * Unsafe path.
 */
public final class UnsafeMemoryAccessor extends UnsafeAccessor2 {

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean getBooleanAt(long offset, Object obj) {
        if (UnsafeMemory.platformAccess) {
            return UnsafeMemory.getBooleanPlatform(offset, obj);
        } else {
            return UnsafeMemory.getBooleanUnsafe(offset, obj);
        }
    }

    @Override
    public final double getDoubleAt(long offset, Object obj) {
        // Bits are reinterpreted, not converted: 0x3FF0000000000000 yields 1.0.
        return Double.longBitsToDouble(getLongAt(offset, obj));
    }

    @Override
    public final float getFloatAt(long offset, Object obj) {
        return Float.intBitsToFloat(getIntAt(offset, obj));
    }

    @Override
    public final void putBooleanAt(Object obj, long offset, boolean value) {
        boolean platform = UnsafeMemory.platformAccess;
        byte b = 0;
        if (platform) {
            UnsafeMemory.putBooleanPlatform(obj, offset, value);
        } else {
            // The Unsafe path stores a boolean as one byte, 1 for true and 0 for false.
            if (value) {
                b = 1;
            }
            UnsafeMemory.putByteUnsafe(obj, offset, b);
        }
    }

    @Override
    public final void putByteAt(Object obj, long offset, byte b) {
        boolean platform = UnsafeMemory.platformAccess;
        if (platform) {
            UnsafeMemory.putBytePlatform(obj, offset, b);
        } else {
            UnsafeMemory.putByteUnsafe(obj, offset, b);
        }
    }

    @Override
    public final void putDoubleAt(Object obj, long offset, double value) {
        putLongAt(obj, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloatAt(Object obj, long offset, float value) {
        // putIntAt takes value, offset, object in that order, unlike the object-first order of
        // this method.
        putIntAt(Float.floatToIntBits(value), offset, obj);
    }
}
