/*
 * Seek table built from an MP3 VBRI header. parseVbri reads the frame count and a table of scaled
 * byte sizes, then fills parallel arrays: evenly spaced times and cumulative byte positions.
 * Lookups binary-search one array and read the same index in the other. Positions grow as sizes
 * are added and times rise with the index, so both arrays stay sorted for the floor searches.
 */
package app.core;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class VbriSeekMap implements Mp3Seeker {

    public final long[] timesUs;

    public final long[] positions;

    public final long durationUs;

    public final long dataEndPosition;

    public final int bitrate;

    public VbriSeekMap(long[] jArr, long[] jArr2, long j, long j2, int i) {
        this.timesUs = jArr;
        this.positions = jArr2;
        this.durationUs = j;
        this.dataEndPosition = j2;
        this.bitrate = i;
    }

    /**
     * j is the expected end of the data, or -1 if unknown, and j2 is the position of the header
     * frame. Returns null if the frame count is not positive or the entry size is not 1 to 4
     * bytes.
     */
    public static VbriSeekMap parseVbri(long j, long j2, Mp3FrameHeader mp3FrameHeader, DataChunk frame) {
        long j3;
        long j4;
        frame.skip(10);
        int frameCount = frame.readInt();
        if (frameCount <= 0) {
            return null;
        }
        int i = mp3FrameHeader.sampleRate;
        long j5 = (long) frameCount;
        // Samples per frame are 1152 at 32000 Hz and above, otherwise 576. Example: 1000 frames at
        // 44100 Hz gives floor(1000 * 1152 * 1000000 / 44100) = 26,122,448 µs.
        if (i >= 32000) {
            j4 = 1152;
        } else {
            j4 = 576;
        }
        long j6 = 1000000 * j4;
        long j7 = (long) i;
        int sdkInt = Util.SDK_INT;
        // scaleLargeValue avoids the overflow that multiplying frames by samples by 1000000 could
        // cause.
        long durationUs = Util.scaleLargeValue(j5, j6, j7, RoundingMode.FLOOR);
        int entryCount = frame.readUnsignedShort();
        int scale = frame.readUnsignedShort();
        int entrySize = frame.readUnsignedShort();
        frame.skip(2);
        // The first audio frame follows the header frame. Clamping each position to at least this
        // value keeps entry 0 off the header: with j2 = 1000 and a frame size of 417, entry 0 is
        // 1417.
        long j8 = j2 + ((long) mp3FrameHeader.frameSize);
        long[] jArr = new long[entryCount];
        long[] jArr2 = new long[entryCount];
        int i3 = 0;
        while (i3 < entryCount) {
            // Example: 100 entries over 26,122,448 µs put entry 1 at 261,224 µs.
            jArr[i3] = (((long) i3) * durationUs) / ((long) entryCount);
            jArr2[i3] = Math.max(j2, j8);
            if (entrySize == 1) {
                j3 = (long) frame.readUnsignedByte();
            } else if (entrySize == 2) {
                j3 = (long) frame.readUnsignedShort();
            } else if (entrySize == 3) {
                j3 = (long) frame.readUnsignedInt24();
            } else if (entrySize != 4) {
                return null;
            } else {
                j3 = frame.readUnsignedIntToInt();
            }
            // Each entry is a byte count multiplied by scale; after the loop j2 is the end of the
            // data.
            j2 += j3 * ((long) scale);
            i3++;
        }
        // A size mismatch is only logged, and the computed end is kept.
        if (!(j == -1 || j == j2)) {
            Logger2.trace("VBRI data size mismatch: " + j + ", " + j2);
        }
        return new VbriSeekMap(jArr, jArr2, durationUs, j2, mp3FrameHeader.bitrate);
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final long getTimeUs(long j) {
        // The floor search stays in bounds, so positions before the first entry map to entry 0.
        return this.timesUs[Util.binarySearchFloor(this.positions, j, true, true)];
    }

    @Override
    public final FpPair getSeekPoints(long j) {
        long[] jArr = this.timesUs;
        int e = Util.binarySearchFloor(jArr, j, true, true);
        long j2 = jArr[e];
        long[] jArr2 = this.positions;
        SeekPoint seekPoint = new SeekPoint(j2, jArr2[e]);
        // A later point is paired only when the target falls strictly between entries; an exact
        // hit, or the last entry, returns the same point twice.
        if (j2 < j && e != jArr.length - 1) {
            int i = e + 1;
            return new FpPair(seekPoint, new SeekPoint(jArr[i], jArr2[i]));
        }
        return new FpPair(seekPoint, seekPoint);
    }

    @Override
    public final int getBitrate() {
        return this.bitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
