package app.core;

/**
 * The backing array of a buffer with the offset and limit of the buffer's part of it.
 */
public final class ByteArraySlice {
    public final Object array;
    public final int offset;
    public final int limit;

    public ByteArraySlice(byte[] array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}
