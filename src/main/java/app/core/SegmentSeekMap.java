/*
 * Seek map for Ogg streams that estimates a byte offset for a time by linear interpolation over
 * the range from startOffset to endOffset, and derives duration from the total granule count and
 * the sample rate.
 */
package app.core;

import java.math.BigInteger;

public final class SegmentSeekMap implements FrameSource {

    public final OggSeeker owner;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final FpPair getSeekPoints(long timeUs) {
        OggSeeker oggSeeker = owner;
        // Converts microseconds to granules; e.g. 48000 Hz and 2000000 us give 96000.
        long l = oggSeeker.dataSource.sampleRate * timeUs / 1000000L;
        // Interpolate the byte position from the granule position, backing off a little before the target
        l = AndroidAudio.constrain(oggSeeker.startOffset + BigInteger.valueOf(l).multiply(BigInteger.valueOf(oggSeeker.endOffset - oggSeeker.startOffset)).divide(BigInteger.valueOf(oggSeeker.totalGranules)).longValue() - 30000L, oggSeeker.startOffset, oggSeeker.endOffset - 1L);
        // E.g. startOffset 0, endOffset 1000000, totalGranules 480000 and 96000 granules give
        // 200000 minus 30000 = 170000, clamped to 0..999999; the same point fills both halves of
        // the pair.
        SeekPoint seekPoint = new SeekPoint(timeUs, l);
        return new FpPair(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        OggSeeker oggSeeker = owner;
        BaseExtractor format = oggSeeker.dataSource;
        // The granule total is scaled to microseconds before dividing by sampleRate, so a zero
        // rate throws ArithmeticException.
        return oggSeeker.totalGranules * 1000000L / format.sampleRate;
    }

    public SegmentSeekMap(OggSeeker primarygetrequest) {
        owner = primarygetrequest;
    }
}
