package app.core;

/** A slice of a byte array handed out by an Allocator. */
public final class Allocation {
    public final byte[] bytes;
    public final int offset;

    public Allocation(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
