package app.core;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * The seek map of a TimestampSeeker: each seek point is the first guess of a search for that
 * time, which the seeker then narrows down.
 */
public final class SeekMapBuilder implements SeekMap {
    public final OffsetMapper mapper;
    public final long duration;
    public final long dataStart;
    public final long dataEnd;
    public final long startTimeUs;
    public final long endTimeUs;
    /** Bytes per frame, taken off each guess; 0 when the stream gives no estimate. */
    public long averageBitrate;

    public SeekMapBuilder(OffsetMapper mapper, long duration, long dataStart, long dataEnd, long startTimeUs, long endTimeUs) {
        this.mapper = mapper;
        this.duration = duration;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.duration;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long position = SearchState.computeNextPosition(this.mapper.mapOffset(timeUs), this.startTimeUs, this.endTimeUs, this.dataStart, this.dataEnd, this.averageBitrate);
        return new SeekMap.SeekPoints(new SeekPoint(timeUs, position));
    }
}
