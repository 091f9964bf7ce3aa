package app.core;

/**
 * The producer's index of a single-producer array queue. Only the producer thread writes it; the
 * consumer reads it through PRODUCER_INDEX_OFFSET.
 */
public abstract class ProducerIndexedQueue extends SpscQueueBase {

    protected long producerIndex;

    public static final long PRODUCER_INDEX_OFFSET = PlatformDetector.fieldOffset(ProducerIndexedQueue.class, "producerIndex");

    public ProducerIndexedQueue(final int capacity) {
        super(capacity);
    }
}
