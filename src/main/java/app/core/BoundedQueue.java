/*
 * Array-backed bounded queue that uses long producer and consumer indices, mapped onto the buffer
 * by maskIndex. offer stores into a slot and then advances the producer index. poll claims a slot
 * by compare-and-set on the consumer index, then reads and clears it. A null slot means free,
 * which is why null elements are rejected. cachedProducerIndex lets consumers skip rereading the
 * producer index while known items remain.
 */
package app.core;

public final class BoundedQueue extends QueueBase {
    @Override
    public final boolean isEmpty() {
        return consumerIndex() == producerIndex();
    }

    @Override
    public final boolean offer(Object e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        long pIndex = producerIndex();
        long offset = maskIndex(pIndex);
        Object[] buffer = this.buffer;
        // An occupied slot means the producer has wrapped onto a slot not yet cleared. If the
        // producer is more than capacity ahead, the offer fails; otherwise it waits for that slot
        // to be cleared.
        if (ArrayElements.loadElement(buffer, offset) != null) {
            if (pIndex - consumerIndex() > this.capacity) {
                return false;
            }
            // Spin until the consumer has freed the slot.
            while (ArrayElements.loadElement(buffer, offset) != null) {
            }
        }
        ArrayElements.storeElement(buffer, offset, e);
        setProducerIndex(pIndex + 1L);
        return true;
    }

    @Override
    public final Object peek() {
        long cIndex = cachedProducerIndex;
        Object e;
        do {
            long currentCIndex = consumerIndex();
            // The cached producer index may be stale. The live index is read only once the
            // consumer reaches it, and null is returned when nothing has been published.
            if (currentCIndex >= cIndex) {
                long pIndex = producerIndex();
                if (currentCIndex >= pIndex) {
                    return null;
                }
                cachedProducerIndex = pIndex;
            }
            e = ArrayElements.loadElement(this.buffer, maskIndex(currentCIndex));
        } while (e == null);
        return e;
    }

    @Override
    public final Object poll() {
        long cIndex = cachedProducerIndex;
        long currentCIndex;
        do {
            currentCIndex = consumerIndex();
            if (currentCIndex >= cIndex) {
                long pIndex = producerIndex();
                if (currentCIndex >= pIndex) {
                    return null;
                }
                cachedProducerIndex = pIndex;
            }
        } while (!casConsumerIndex(currentCIndex, currentCIndex + 1));
        long offset = maskIndex(currentCIndex);
        Object[] buffer = this.buffer;
        Object newElement = ArrayElements.loadElementPlain(buffer, offset);
        // Clearing frees the slot for offer, which waits on a non-null slot.
        ArrayElements.clearElement(buffer, offset, null);
        return newElement;
    }

    @Override
    public final int size() {
        long after = consumerIndex();
        // Retries until the consumer index reads the same before and after the producer read. For
        // example, producer 10 and consumer 7 give size 3.
        while (true) {
            long before = after;
            long currentProducerIndex = producerIndex();
            after = consumerIndex();
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }

    public BoundedQueue(int capacity) {
        super(capacity);
    }
}
