package app.core;

/**
 * Bounded queue for exactly one producer thread (offer) and one consumer thread (poll, peek). Null
 * elements are refused because a null slot marks free space.
 */
public final class SpscRingBuffer extends AbstractSlotHolder {
    public SpscRingBuffer(int capacity) {
        super(capacity);
        Math.min(capacity / 4, SpscQueueBase.MAX_LOOK_AHEAD_STEP.intValue());
    }

    @Override
    public boolean isEmpty() {
        // Under concurrent use this is only a snapshot and can be stale.
        return this.getProducerIndex() == this.getConsumerIndex();
    }

    public long getConsumerIndex() {
        return PlatformDetector.UNSAFE.getLongVolatile(this, ConsumerIndexedQueue.CONSUMER_INDEX_OFFSET);
    }

    public long getProducerIndex() {
        return PlatformDetector.UNSAFE.getLongVolatile(this, ProducerIndexedQueue.PRODUCER_INDEX_OFFSET);
    }

    public void setConsumerIndexOrdered(long newValue) {
        PlatformDetector.UNSAFE.putOrderedLong(this, ConsumerIndexedQueue.CONSUMER_INDEX_OFFSET, newValue);
    }

    @Override
    public boolean offer(Object e) {
        if (null == e) {
            throw new NullPointerException("null elements not allowed");
        }
        // local load of field to avoid repeated loads after volatile reads
        Object[] buffer = this.buffer;
        // A plain read is enough here, because only the producer thread writes this index.
        long producerIndex = this.producerIndex;
        long offset = this.calcElementOffset(producerIndex);
        // A slot the consumer has not yet cleared means the queue is full.
        if (ArrayElements.loadElement(buffer, offset) != null) {
            return false;
        }
        ArrayElements.storeElement(buffer, offset, e);
        // The element is stored before the index is published, so a reader that sees the new index
        // also sees the element.
        setProducerIndexOrdered(producerIndex + 1);
        return true;
    }

    public void setProducerIndexOrdered(long newValue) {
        PlatformDetector.UNSAFE.putOrderedLong(this, ProducerIndexedQueue.PRODUCER_INDEX_OFFSET, newValue);
    }

    @Override
    public Object peek() {
        final Object[] buffer = this.buffer;
        final long consumerIndex = this.consumerIndex;
        final long offset = this.calcElementOffset(consumerIndex);
        // Returns null when the queue is empty and never advances the index.
        return ArrayElements.loadElement(buffer, offset);
    }

    @Override
    public Object poll() {
        // local load of field to avoid repeated loads after volatile reads
        final Object[] buffer = this.buffer;
        final long consumerIndex = this.consumerIndex;
        final long offset = this.calcElementOffset(consumerIndex);
        final Object e = ArrayElements.loadElement(buffer, offset);
        if (null == e) {
            return null;
        }
        // The slot is cleared before the index advances, so the producer only reuses a slot that
        // is actually free.
        ArrayElements.storeElement(buffer, offset, null);
        // ordered store -> atomic and ordered for size()
        this.setConsumerIndexOrdered(consumerIndex + 1);
        return e;
    }

    @Override
    public int size() {
        // Read consumer first, this is important because if the producer is node is 'older' than the consumer
        // the consumer may overtake it (consume past it) invalidating the 'snapshot' notion of size.
        long chaserIndex = this.getConsumerIndex(); // LoadLoad
        long highestIndex;
        long currentIndex;
        for (;;) {
            highestIndex = this.getProducerIndex(); // LoadLoad
            currentIndex = this.getConsumerIndex(); // LoadLoad
            if (chaserIndex == currentIndex) {
                // For example, consumer 5 and producer 9 give a size of 4.
                return (int)(highestIndex - currentIndex);
            }
            chaserIndex = currentIndex;
        }
    }
}
