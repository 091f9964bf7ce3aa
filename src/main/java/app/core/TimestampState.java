/*
 * Immutable start, end and buffered times paired with a fresh TimestampedQueue per instance.
 */
package app.core;

public final class TimestampState {
    /**
     * All three times are Long.MIN_VALUE + 1; as a static instance, its queue is shared by every
     * user of UNSET.
     */
    public static final TimestampState UNSET =
        new TimestampState(
            /* startTime= */ -9223372036854775807L,
            /* endTime= */ -9223372036854775807L,
            /* bufferedTime= */ -9223372036854775807L);

    public final long startTime;
    public final long endTime;
    public final long bufferedTime;
    public final TimestampedQueue clock;

    public TimestampState(long startTime, long endTime, long bufferedTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.bufferedTime = bufferedTime;
        clock = new TimestampedQueue();
    }
}
