/*
 * Wraps another SampleStream and shifts its timeline by offsetUs. Buffers that are read get the
 * offset added, and skip targets get it subtracted, while readiness and errors pass straight
 * through.
 */
package app.core;

public final class OffsetSampleStream implements androidx.media3.exoplayer.source.SampleStream {
    public final long offsetUs;

    @Override
    public final int readData(androidx.media3.exoplayer.FormatHolder formatHolder, androidx.media3.decoder.DecoderInputBuffer buffer, int flags) {
        int result = stream.readData(formatHolder, buffer, flags);
        // -4: a buffer was read, shift its timestamp by the offset
        if (result == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        // Converts back to the inner timeline; with an offset of 1000000, a positionUs of 1500000
        // skips the inner stream to 500000.
        return stream.skipData(positionUs - this.offsetUs);
    }

    @Override
    public final boolean isReady() {
        return stream.isReady();
    }

    @Override
    public final void maybeThrowError() throws java.io.IOException {
        stream.maybeThrowError();
    }

    public OffsetSampleStream(androidx.media3.exoplayer.source.SampleStream stream, long offsetUs) {
        super();
        this.stream = stream;
        this.offsetUs = offsetUs;
    }

    public final androidx.media3.exoplayer.source.SampleStream stream;
}
