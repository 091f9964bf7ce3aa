package app.core;

import sun.misc.Unsafe;

/**
 * Reads and writes fields and array slots at raw offsets through Unsafe. Getters take the offset
 * first and puts take the object first; putInt takes the value first.
 */
public abstract class UnsafeAccessorBase {
    public final Unsafe unsafe;

    public UnsafeAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int getInt(long offset, Object o) {
        return unsafe.getInt(o, offset);
    }

    public final long getLong(long offset, Object o) {
        return unsafe.getLong(o, offset);
    }

    public final void putInt(int value, long offset, Object o) {
        unsafe.putInt(o, offset, value);
    }

    public final void putLong(Object o, long offset, long value) {
        unsafe.putLong(o, offset, value);
    }

    public abstract boolean getBoolean(long offset, Object o);

    public abstract byte getByte(long offset, Object o);

    public abstract double getDouble(long offset, Object o);

    public abstract float getFloat(long offset, Object o);

    public abstract void putBoolean(Object o, long offset, boolean value);

    public abstract void putByte(Object o, long offset, byte value);

    public abstract void putDouble(Object o, long offset, double value);

    public abstract void putFloat(Object o, long offset, float value);
}
