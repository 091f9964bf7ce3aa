/*
 * Converts between byte positions and playback times for a stream read at one fixed bitrate in
 * bits per second, starting at dataStart. The constructor derives length and duration,
 * getSeekPoints turns a time into block-aligned byte positions, and getTimeUsAtPosition converts a
 * position back to a time.
 */
package app.core;

public class ConstantBitrateSeekMap implements FrameSource {
    public final long dataLength;
    public final long dataStart;
    public final long durationUs;
    public final int bitrate;
    public final long totalBytes;
    public final boolean isCbr;
    public final int blockSize;

    public ConstantBitrateSeekMap(int bitrate, int blockSize, long totalBytes, long dataStart, boolean isCbr) {
        this.totalBytes = totalBytes;
        this.dataStart = dataStart;
        // A block size of -1 is treated as 1, so positions then align to single bytes.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.isCbr = isCbr;
        // An unknown total size leaves both length and duration as fixed sentinels.
        if (totalBytes == -1) {
            this.dataLength = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            // Example: totalBytes 1,600,000 with dataStart 0 at bitrate 128000 gives a duration of
            // 100,000,000 microseconds.
            long length = totalBytes - dataStart;
            this.dataLength = length;
            // 8 bits per byte, 1,000,000 microseconds per second
            this.durationUs = Math.max(0L, length) * 8000000L / bitrate;
        }
    }

    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position);
    }

    @Override // app.core.FrameSource
    public final FpPair getSeekPoints(long timeUs) {
        long clampedPosition;
        long start = this.dataStart;
        long length = this.dataLength;
        // With an unknown length and no constant-bitrate flag, the only seek point is time 0 at
        // dataStart.
        if (length == -1 && !this.isCbr) {
            SeekPoint seekPoint = new SeekPoint(0L, start);
            return new FpPair(seekPoint, seekPoint);
        }
        long scaled = this.bitrate * timeUs;
        long bytePosition = scaled / 8000000L;
        long frameSize = this.blockSize;
        // Example: bitrate 128000, block 417, dataStart 0 and time 1,000,000 give byte 16000,
        // aligned down to 15846 at 990,375 microseconds; that is before the target, so the next
        // block at 16263 becomes the second point.
        long alignedPosition = (bytePosition / frameSize) * frameSize;
        if (length != -1) {
            // When the length is known, the position stays at least one block before the end.
            clampedPosition = Math.max(Math.min(alignedPosition, length - frameSize), 0L);
        } else {
            clampedPosition = Math.max(0L, alignedPosition);
        }
        long position = clampedPosition + start;
        long positionTimeUs = getTimeUsAtPosition(position);
        SeekPoint seekPoint2 = new SeekPoint(positionTimeUs, position);
        if (length != -1 && positionTimeUs < timeUs && position + this.blockSize < this.totalBytes) {
            long nextPosition = position + this.blockSize;
            long nextTimeUs = getTimeUsAtPosition(nextPosition);
            return new FpPair(seekPoint2, new SeekPoint(nextTimeUs, nextPosition));
        }
        return new FpPair(seekPoint2, seekPoint2);
    }

    @Override // app.core.FrameSource
    public final boolean isSeekable() {
        return this.dataLength != -1 || this.isCbr;
    }

    @Override // app.core.FrameSource
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final long getTimeUsAtPosition(long position) {
        return (Math.max(0L, position - this.dataStart) * 8000000L) / this.bitrate;
    }
}
