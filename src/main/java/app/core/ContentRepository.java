package app.core;

/**
 * The buffer of a shared flow: items is a ring (its size a power of two) of the values kept for
 * replay followed by the queue of suspended emitters; head is the index of its oldest slot.
 */
public class ContentRepository {
    public Object[] items;
    public long replayIndex;
    public long minCollectorIndex;
    public int bufferSize;
    public int queueSize;

    public final long getHead() {
        return Math.min(minCollectorIndex, replayIndex);
    }

    /** Drops the cancelled emitters (slots set to e16.P) from the end of the queue. */
    public final void cleanUpTail() {
        if (items == null || queueSize == 0) {
            return;
        }
        Object[] buffer = items;
        while (queueSize > 0 && buffer[(int) (getHead() + bufferSize + queueSize - 1) & buffer.length - 1] == e16.P) {
            queueSize--;
            e16.c(buffer, getHead() + bufferSize + queueSize, null);
        }
    }
}
