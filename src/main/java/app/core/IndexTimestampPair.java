/*
 * Immutable pair of an int index and a long timestamp, with static accessors that read each field
 * from a given pair.
 */
package app.core;

public final class IndexTimestampPair {
    public final int index;
    public final long timestamp;

    public IndexTimestampPair(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }

    public static long getTimestamp(IndexTimestampPair pair) {
        return pair.timestamp;
    }

    public static int getIndex(IndexTimestampPair pair) {
        return pair.index;
    }
}
