/*
 * Presents the first length bytes of a backing array as a byte string. byteAt checks its index
 * against length before reading, and uncheckedByteAt reads the array with no check. size reports
 * length, and makeImmutable does nothing.
 */
package app.core;

public final class ArrayByteString
extends ByteStringBase {
    public final int length;

    public ArrayByteString(byte[] bytes, int length) {
        super(bytes);
        // Checks length against the array size before storing it, so length is meant to stay
        // within bytes.length.
        ByteChecks.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        // negative when index < 0 or index >= length
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + length);
        }
        return this.bytes[index];
    }

    @Override
    public final byte uncheckedByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void makeImmutable() {
    }
}
