/*
 * Holds queued video frame state: two TimestampedQueues, a ring buffer of longs and a pending seek
 * time. reset empties the ring and the pending seek, and keeps at most the newest queued values.
 */
package app.core;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.video.VideoFrameReleaseControl;

public final class PendingSampleQueue {
    public final SampleListener listener;

    public final TimestampedQueue sampleQueue;

    public final TimestampedQueue timeQueue;

    public final LongRingBuffer ring;

    public final VideoFrameReleaseControl.FrameReleaseInfo pending;

    public VideoSize currentSegment;
    
    public final ComponentHub config;

    public long pendingSeekUs;

    public VideoSize clockParams;

    public long outputTimeUs;

    public PendingSampleQueue(final ComponentHub config, final SampleListener listener) {
        this.config = config;
        this.listener = listener;
        this.pending = new VideoFrameReleaseControl.FrameReleaseInfo();
        this.sampleQueue = new TimestampedQueue();
        this.timeQueue = new TimestampedQueue();
        final LongRingBuffer ring = new LongRingBuffer();
        // The capacity must be a power of two; 16 already has a single set bit, so it stays 16,
        // and capacityMask becomes 15. tail -1 with size 0 marks an empty ring.
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        ring.head = 0;
        ring.tail = -1;
        ring.size = 0;
        ring.data = new long[capacity];
        ring.capacityMask = capacity - 1;
        this.ring = ring;
        this.clockParams = VideoSize.UNKNOWN;
        // Long.MIN_VALUE + 1 marks that no seek is pending.
        this.pendingSeekUs = -9223372036854775807L;
    }

    public final void reset() {
        final LongRingBuffer ring = this.ring;
        ring.head = 0;
        ring.tail = -1;
        ring.size = 0;
        this.pendingSeekUs = -9223372036854775807L;
        final TimestampedQueue timeQueue = this.timeQueue;
        int size;
        synchronized (timeQueue) {
            size = timeQueue.size;
        }
        // The time queue keeps only its newest value, which is re-added with 0L.
        if (size > 0) {
            timeQueue.add(0L, ((Long) takeLast(timeQueue)).longValue());
        }
        // Without a current segment, the newest queued VideoSize becomes the current segment; when
        // one is already set, the queued sizes are discarded.
        if (this.currentSegment == null) {
            final TimestampedQueue sampleQueue = this.sampleQueue;
            if (sampleQueue.count() > 0) {
                this.currentSegment = (VideoSize) takeLast(sampleQueue);
                return;
            }
        }
        else {
            this.sampleQueue.clear();
        }
    }

    // Drops all but the newest entry and returns that one.
    public static Object takeLast(final TimestampedQueue timestampedQueue) {
        boolean hasItems;
        synchronized (timestampedQueue) {
            hasItems = timestampedQueue.size > 0;
        }
        // An empty queue throws IllegalArgumentException here, and getClass on the polled entry
        // throws if that entry is null.
        Assertions.checkArgument(hasItems);
        while (timestampedQueue.count() > 1) {
            timestampedQueue.poll();
        }
        final Object poll = timestampedQueue.poll();
        poll.getClass();
        return poll;
    }
}
