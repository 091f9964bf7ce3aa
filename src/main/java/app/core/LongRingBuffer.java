package app.core;

/**
 * A queue of longs in a ring of power-of-two capacity: head is the first element, tail the last
 * (-1 while empty), and capacityMask wraps indices.
 */
public final class LongRingBuffer {
    public int head;
    public int tail;
    public int size;
    public long[] data;
    public int capacityMask;
}
