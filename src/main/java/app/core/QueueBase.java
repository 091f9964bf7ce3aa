package app.core;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the array-backed ring queues: a power-of-two buffer, the producer and consumer indices
 * and the consumer's cached view of the producer index.
 */
public abstract class QueueBase extends AbstractQueue {
    public final Object[] buffer;
    public final long mask;
    public final int capacity;
    public volatile long cachedProducerIndex;
    private final AtomicLong producerIndex = new AtomicLong();
    private final AtomicLong consumerIndex = new AtomicLong();

    /** The backing list of a factory-built queue; null for the ring queues. */
    public final java.util.List elements;

    /** A queue over a list that the factory makes; the ring buffer is left empty. */
    public QueueBase(Factory bufferFactory) {
        this.buffer = new Object[0];
        this.mask = 0;
        this.capacity = 0;
        this.elements = (java.util.List) bufferFactory.create();
    }

    public QueueBase(int capacity) {
        int actualCapacity = 1;
        while (actualCapacity < capacity) {
            actualCapacity <<= 1;
        }
        this.elements = null;
        this.buffer = new Object[actualCapacity];
        this.mask = actualCapacity - 1;
        this.capacity = actualCapacity;
    }

    public final long producerIndex() {
        return this.producerIndex.get();
    }

    public final void setProducerIndex(long index) {
        this.producerIndex.set(index);
    }

    public final long consumerIndex() {
        return this.consumerIndex.get();
    }

    public final boolean casConsumerIndex(long expect, long update) {
        return this.consumerIndex.compareAndSet(expect, update);
    }

    public final long maskIndex(long index) {
        return index & this.mask;
    }

    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean offer(Object e) {
        return this.elements.add(e);
    }

    @Override
    public Object poll() {
        return this.elements.isEmpty() ? null : this.elements.remove(0);
    }

    @Override
    public Object peek() {
        return this.elements.isEmpty() ? null : this.elements.get(0);
    }

    @Override
    public int size() {
        return this.elements.size();
    }
}
