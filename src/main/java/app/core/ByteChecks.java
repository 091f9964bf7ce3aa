package app.core;

/**
 * An immutable sequence of bytes, as the wire format's bytes fields carry it.
 */
public abstract class ByteChecks {

    /**
     * Checks that start and end bound a range inside size bytes, and returns its length.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public abstract byte byteAt(int index);

    /** Like byteAt, without the bounds check. */
    public abstract byte uncheckedByteAt(int index);

    public abstract int size();

    /** The bytes never change, so there is nothing to freeze. */
    public void makeImmutable() {
    }
}
