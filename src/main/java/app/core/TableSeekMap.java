/*
 * Seeks within a stream using a table of matching byte positions and times in microseconds. The
 * constructor can put a start point before the table, and getSeekPoints returns the table entry at
 * or before the asked time together with the entry after it.
 */
package app.core;

public final class TableSeekMap implements FrameSource {
    public final boolean hasPoints;
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public TableSeekMap(long j, long[] jArr, long[] jArr2) {
        AppUtils4.checkArgumentFlag(jArr.length == jArr2.length);
        int length = jArr2.length;
        this.hasPoints = length > 0;
        // When the first time is above zero, a (0, 0) entry is added in front, because new long
        // arrays start at zero. Times {500, 1000} then become {0, 500, 1000}.
        if (!this.hasPoints || jArr2[0] <= 0) {
            this.positions = jArr;
            this.timesUs = jArr2;
        } else {
            int i = length + 1;
            this.positions = new long[i];
            this.timesUs = new long[i];
            System.arraycopy(jArr, 0, this.positions, 1, length);
            System.arraycopy(jArr2, 0, this.timesUs, 1, length);
        }
        this.durationUs = j;
    }

    @Override
    public final FpPair getSeekPoints(long j) {
        if (!this.hasPoints) {
            SeekPoint seekPoint = SeekPoint.START;
            return new FpPair(seekPoint, seekPoint);
        }
        // The index is that of the entry whose time is at or below the asked time.
        int e = AndroidAudio.searchFloor(this.timesUs, j, true);
        long[] jArr = this.timesUs;
        SeekPoint seekPoint2 = new SeekPoint(jArr[e], this.positions[e]);
        // An exact hit or the final entry returns one point twice; otherwise the neighbouring
        // points are returned. For example, a seek to 700 in {0, 500, 1000} gives 500 and 1000.
        if (jArr[e] == j || e == jArr.length - 1) {
            return new FpPair(seekPoint2, seekPoint2);
        }
        long[] jArr2 = this.timesUs;
        int i = e + 1;
        return new FpPair(seekPoint2, new SeekPoint(jArr2[i], this.positions[i]));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    /**
     * A table with no entries is not seekable, and its seek points are both the stream start.
     */
    @Override
    public final boolean isSeekable() {
        return this.hasPoints;
    }
}
