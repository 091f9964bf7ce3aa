/*
 * Memory accessor built on sun.misc.Unsafe. Booleans and bytes go through UnsafeMemory's
 * big-endian or little-endian byte helpers, chosen by IS_BIG_ENDIAN. Floats and doubles are read
 * and written as raw int and long bit patterns through getInt/putInt and getLong/putLong.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessorBase
{
    public UnsafeMemoryAccessor2(final Unsafe unsafe) {
        super(unsafe);
    }
    
    @Override
    public final boolean getBoolean(final long n, final Object o) {
        // The branch on IS_BIG_ENDIAN picks the matching UnsafeMemory byte helper, which takes the
        // same offset and object.
        if (UnsafeMemory.IS_BIG_ENDIAN) {
            // Any nonzero byte reads as true, and putBoolean writes 1 for true and 0 for false.
            return UnsafeMemory.getByteBigEndian(n, o) != 0;
        }
        return UnsafeMemory.getByteLittleEndian(n, o) != 0;
    }
    
    @Override
    public final byte getByte(final long n, final Object o) {
        if (UnsafeMemory.IS_BIG_ENDIAN) {
            return UnsafeMemory.getByteBigEndian(n, o);
        }
        return UnsafeMemory.getByteLittleEndian(n, o);
    }
    
    @Override
    public final double getDouble(final long n, final Object o) {
        return Double.longBitsToDouble(this.getLong(n, o));
    }
    
    @Override
    public final float getFloat(final long n, final Object o) {
        return Float.intBitsToFloat(this.getInt(n, o));
    }
    
    @Override
    public final void putBoolean(final Object o, final long n, final boolean b) {
        final byte b2 = (byte)(b ? 1 : 0);
        if (UnsafeMemory.IS_BIG_ENDIAN) {
            UnsafeMemory.putByteBigEndian(o, n, b2);
            return;
        }
        UnsafeMemory.putByteLittleEndian(o, n, b2);
    }
    
    @Override
    public final void putByte(final Object o, final long n, final byte b) {
        if (UnsafeMemory.IS_BIG_ENDIAN) {
            UnsafeMemory.putByteBigEndian(o, n, b);
            return;
        }
        UnsafeMemory.putByteLittleEndian(o, n, b);
    }
    
    @Override
    public final void putDouble(final Object o, final long n, final double n2) {
        // doubleToLongBits collapses every NaN to the single canonical NaN bit pattern, so other
        // NaN payloads are not preserved on write.
        this.putLong(o, n, Double.doubleToLongBits(n2));
    }
    
    @Override
    public final void putFloat(final Object o, final long n, final float n2) {
        this.putInt(Float.floatToIntBits(n2), n, o);
    }
}
