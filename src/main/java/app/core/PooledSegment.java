package app.core;

/**
 * A piece of a byte buffer: data[pos, limit) is readable. A shared segment's array is also held
 * by another segment, so it is never recycled; the owner may append to the array.
 */
public final class PooledSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public PooledSegment next;
    public PooledSegment prev;

    public PooledSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public PooledSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
