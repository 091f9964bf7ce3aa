/*
 * Reads and writes primitive boolean, byte, double and float values at a raw offset within an
 * object through sun.misc.Unsafe, which the base class holds.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor3 extends UnsafeAccessorBase {

	public UnsafeMemoryAccessor3(Unsafe unsafe) {
		super(unsafe);
	}

	@Override
	public final boolean getBoolean(long offset, Object o) {

		// Getters take the offset first but Unsafe wants the object first, so the arguments swap
		// here; setters already use Unsafe's order.
		return unsafe.getBoolean(o, offset);
	}

	@Override
	public final byte getByte(long offset, Object o) {

		return unsafe.getByte(o, offset);
	}

	@Override
	public final double getDouble(long offset, Object o) {

		return unsafe.getDouble(o, offset);
	}

	@Override
	public final float getFloat(long offset, Object o) {

		return unsafe.getFloat(o, offset);
	}

	@Override
	public final void putBoolean(Object o, long offset, boolean value) {

		unsafe.putBoolean(o, offset, value);
	}

	@Override
	public final void putByte(Object o, long offset, byte value) {

		unsafe.putByte(o, offset, value);
	}

	@Override
	public final void putDouble(Object o, long offset, double value) {

		unsafe.putDouble(o, offset, value);
	}

	@Override
	public final void putFloat(Object o, long offset, float value) {

		unsafe.putFloat(o, offset, value);
	}
}
