/*
 * Reads bytes straight from the array, so only the array checks indexes and a bad one throws
 * ArrayIndexOutOfBoundsException.
 */
package app.core;

/** Bytes held in an array of their own. */
public class ByteStringBase extends ByteChecks {
    public final byte[] bytes;

    public ByteStringBase(byte[] bytes) {
        // Throws NullPointerException on a null array.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte uncheckedByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
