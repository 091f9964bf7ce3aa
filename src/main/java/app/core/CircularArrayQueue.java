/*
 * Holds the storage of single-producer ring queues, sized to a power of two so that an
 * ever-growing long index maps to a slot by masking in calcElementOffset.
 */
package app.core;

import java.util.AbstractQueue;

/** Base of the array-backed single-producer queues: a power-of-two ring of elements. */
public abstract class CircularArrayQueue extends AbstractQueue {
    public final long mask;
    public final Object[] buffer;

    public CircularArrayQueue(int capacity) {
        int actualCapacity = 1;
        // Rounds up to a power of two: a capacity of 5 gives 8 slots and a mask of 7; 0 or 1 gives
        // one slot and a mask of 0.
        while (actualCapacity < capacity) {
            actualCapacity <<= 1;
        }
        this.mask = actualCapacity - 1;
        this.buffer = new Object[actualCapacity];
    }

    public final int calcElementOffset(long index) {
        // Masking equals index modulo the array length here: index 9 with mask 7 lands in slot 1.
        return (int) (index & this.mask);
    }

    @Override
    public java.util.Iterator iterator() {
        // Inherited methods that walk the iterator, such as contains or toString, throw as well.
        throw new UnsupportedOperationException();
    }
}
