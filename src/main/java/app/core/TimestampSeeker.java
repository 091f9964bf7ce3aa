/*
 * Seeks to a time by narrowing a byte range step by step. startSearch sets up a SearchState from
 * the seek map, and findPosition is then called repeatedly. Each call either skips the input a
 * short way forward and asks the extractor what lies there, or returns 1 with a position for the
 * caller to seek to. It returns 0 when the input already stands at the wanted position. When the
 * search ends, pending is cleared and the extractor released.
 */
package app.core;

import androidx.media3.extractor.PositionHolder;

public abstract class TimestampSeeker {
    public SearchState pending;
    public final ConnectionFactory extractor;
    /**
     * Largest byte window, ceiling minus floor, that counts as narrow enough to stop searching.
     */
    public final int tolerance;
    public final SeekMapBuilder seekMap;

    public TimestampSeeker(final OffsetMapper mapper, final ConnectionFactory extractor, final long duration, final long dataStart, final long dataEnd, final long startTimeUs, final long endTimeUs, final int tolerance) {
        this.extractor = extractor;
        this.tolerance = tolerance;
        this.seekMap = new SeekMapBuilder(mapper, duration, dataStart, dataEnd, startTimeUs, endTimeUs);
    }

    public final SeekMapBuilder getSeekMap() {
        return this.seekMap;
    }

    public final int findPosition(final ExtractorInput extractorInput, final PositionHolder positionHolder) {
        long nextPosition;
        while (true) {
            final SearchState pending = this.pending;
            // startSearch must have run first; a null state fails this check.
            Checks.checkStateNotNull(pending);
            final long floorPosition = pending.floorPosition;
            final long ceilingPosition = pending.ceilingPosition;
            nextPosition = pending.nextPosition;
            // A floor of 1000 and a ceiling of 1100 with tolerance 100 end the search at byte
            // 1000.
            if (ceilingPosition - floorPosition <= this.tolerance) {
                this.pending = null;
                this.extractor.release();
                return seekToPosition(extractorInput, floorPosition, positionHolder);
            }
            // Only skip forward by small distances; otherwise request a seek.
            final long skipLength = nextPosition - extractorInput.getPeekPosition();
            if (skipLength < 0L || skipLength > 262144L) {
                return seekToPosition(extractorInput, nextPosition, positionHolder);
            }
            extractorInput.skipFully((int) skipLength);
            extractorInput.resetPeekPosition();
            final SunTimes result = this.extractor.connect(extractorInput, pending.targetTime);
            // As a search result, SunTimes holds the kind in state, the time found in sunset and its
            // byte position in sunrise.
            final int status = result.state;
            // Status 0 means the target was found, -1 that it lies before the found time, and -2
            // that it lies after it; -3 ends the search at the current nextPosition.
            if (status == -3) {
                break;
            }
            final long riseTime = result.sunset;
            final long setTime = result.sunrise;
            switch (status) {
                default: {
                    throw new IllegalStateException("Invalid case");
                }
                case 0: {
                    final long remaining = setTime - extractorInput.getPeekPosition();
                    // The reader is moved to the found position when it is close ahead, so the
                    // seek below can report 0 with no extra seek.
                    if (remaining >= 0L && remaining <= 262144L) {
                        extractorInput.skipFully((int) remaining);
                    }
                    this.pending = null;
                    this.extractor.release();
                    return seekToPosition(extractorInput, setTime, positionHolder);
                }
                case -1: {
                    // The found point becomes the new ceiling, and the next guess is recomputed
                    // inside the smaller window; case -2 does the same for the floor.
                    pending.ceilingTime = riseTime;
                    pending.ceilingPosition = setTime;
                    pending.nextPosition = SearchState.computeNextPosition(pending.targetTime, pending.floorTime, riseTime, pending.floorPosition, setTime, pending.bytesPerFrame);
                    continue;
                }
                case -2: {
                    pending.floorTime = riseTime;
                    pending.floorPosition = setTime;
                    pending.nextPosition = SearchState.computeNextPosition(pending.targetTime, riseTime, pending.ceilingTime, setTime, pending.ceilingPosition, pending.bytesPerFrame);
                    continue;
                }
            }
        }
        this.pending = null;
        this.extractor.release();
        return seekToPosition(extractorInput, nextPosition, positionHolder);
    }

    public final boolean isSeeking() {
        return this.pending != null;
    }

    public final void startSearch(final long timeUs) {
        // A repeated call for the same time keeps the search in progress; a new time restarts it
        // over the seek map's full data range.
        if (this.pending == null || this.pending.timeUs != timeUs) {
            this.pending = new SearchState(timeUs, this.seekMap.mapper.mapOffset(timeUs), this.seekMap.dataStart, this.seekMap.startTimeUs, this.seekMap.dataEnd, this.seekMap.endTimeUs, this.seekMap.averageBitrate);
        }
    }

    public static int seekToPosition(final ExtractorInput extractorInput, final long position, final PositionHolder positionHolder) {
        // 0 means no seek is needed; 1 means positionHolder now holds the position to seek to.
        if (position == extractorInput.getPeekPosition()) {
            return 0;
        }
        positionHolder.position = position;
        return 1;
    }
}
