package app.core;

/**
 * Tracks where the samples of an H.265 stream begin and end as its NAL units are found, and writes
 * each sample's metadata to the track output.
 */
public final class HevcSampleReader {
    public final TrackOutput output;
    public long nalPosition;
    public boolean nalHasKeyframe;
    public int nalBytesRead;
    public long nalTimeUs;
    public boolean lookingForFirstSlice;
    public boolean firstSlice;
    public boolean firstPrefixNal;
    public boolean readingSample;
    public boolean readingPrefix;
    public long samplePosition;
    public long sampleTimeUs;
    public boolean sampleIsKeyframe;

    public HevcSampleReader(TrackOutput output) {
        this.output = output;
    }

    /** Writes the sample that ends where the current NAL unit starts; offset is the bytes written after it. */
    public final void outputSample(int offset) {
        if (this.sampleTimeUs == -9223372036854775807L) {
            return;
        }
        int flags = this.sampleIsKeyframe ? 1 : 0;
        int size = (int) (this.nalPosition - this.samplePosition);
        this.output.sampleMetadata(this.sampleTimeUs, flags, size, offset, null);
    }
}
