/*
 * Adds a consumer index on top of the producer-indexed queue and computes that field's memory
 * offset once at class load, for offset-based access.
 */
package app.core;

public abstract class ConsumerIndexedQueue extends ProducerIndexedQueue {

    protected long consumerIndex;

    // Memory offset of the consumerIndex field.
    public static final long CONSUMER_INDEX_OFFSET = PlatformDetector.fieldOffset(ConsumerIndexedQueue.class, "consumerIndex");

    public ConsumerIndexedQueue(final int capacity) {
        super(capacity);
    }

}
