package app.core;

import androidx.media3.extractor.PositionHolder;

import java.util.List;

public final class Mp4Sniffer implements Extractor {
    public final DataChunk scratchBuffer = new DataChunk(4096);
    public final Mpeg2TrackReader reader = new Mpeg2TrackReader(null);
    public final boolean[] scratchFlags;
    public boolean initialized;
    public DataSource3 output;
    /**
     * Sentinel for an unknown duration. sniff() replaces it only when the bitrate gives a positive
     * whole-second estimate.
     */
    public long durationUs = -9223372036854775807L;

    public Mp4Sniffer() {
        this.scratchFlags = new boolean[4];
    }

    @Override
    public final List getSniffFailureDetails() {
        com.google.common.collect.UnmodifiableListIterator emptyFactory = com.google.common.collect.ImmutableList.of().listIterator();
        return com.google.common.collect.ImmutableList.of();
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final void init(DataSource3 output) {
        this.output = output;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws java.io.IOException {
        AppUtils4.checkStateNotNull(this.output);
        long inputLength = input.getLength() - input.getPosition();
        // An unknown length (-1) gives no remainder: the bytes that one peek finds stand for it,
        // -1 at the end of the input, and the peek is undone so that peekFully below reads them.
        if (input.getLength() == -1L) {
            inputLength = input.peek(scratchBuffer.data, 0, scratchBuffer.data.length);
            input.resetPeekPosition();
        }

        // Fewer than 3 bytes left ends the stream with -1, because the start-code scan below
        // begins at offset 3.
        if (inputLength < 3L) {
            return -1;
        }

        // The seek map and the single track are declared once, on the first read. The unseekable
        // map carries whatever duration sniff() set before that.
        if (!initialized) {
            output.attach(new UnseekableSeekMap(durationUs));
            initialized = true;
            output.createSession(0, 2);
            reader.onStreamChanged(output, new IdGenerator2(0, 256));
            output.close();
        }

        // At most 4096 bytes are peeked per call, the size of scratchBuffer.
        int bytesRead = (int) Math.min(inputLength, scratchBuffer.data.length);
        scratchBuffer.setPosition(0);
        input.peekFully(scratchBuffer.data, 0, bytesRead);
        // Only the bytes before the position returned here are consumed and skipped. The rest are
        // peeked again on the next call.
        int processed = androidx.media3.container.NalUnitUtil.findNalUnit(scratchBuffer.data, 3, bytesRead, scratchFlags);
        scratchBuffer.setLimit(processed);

        // An unset sample time starts at 0 before the first consume.
        if (reader.pendingTimeUs == -9223372036854775807L) {
            reader.pendingTimeUs = 0L;
        }

        reader.onInputFormat(scratchBuffer);
        reader.setPaused(false);
        input.skipFully(processed);
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timestamp) {
        reader.flush();
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        byte[] header = new byte[11];
        input.peekFully(header, 0, 11);

        // MPEG video sequence header start code (0x000001B3)
        int startCode = ((header[0] & 0xFF) << 24) | ((header[1] & 0xFF) << 16) |
                        ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
        if (startCode != 435) {
            return false;
        }

        // Width and height are 12 bits each. For example, bytes 0x50 0x03 0xC0 give width 0x500 =
        // 1280 and height 0x3C0 = 960.
        int width = ((header[4] & 0xFF) << 4) | ((header[5] & 0xF0) >> 4);
        int height = ((header[5] & 0x0F) << 8) | (header[6] & 0xFF);
        if (width <= 0 || height <= 0) {
            return false;
        }

        // Aspect ratio check
        float aspectRatio = width / (float) height;
        float expectedRatio;
        switch ((header[7] & 0xF0) >> 4) {
            case 2: expectedRatio = 4.0f / 3.0f; break;
            case 3: expectedRatio = 16.0f / 9.0f; break;
            case 4: expectedRatio = 1.21f; break;
            default: expectedRatio = 1.0f; break;
        }
        // The aspect code gives the display shape, not the stored one, so width / height is not
        // required to equal it. Only a non-positive ratio is rejected.
        if (aspectRatio <= 0 || expectedRatio <= 0) {
            return false;
        }

        // Duration estimation
        long bitrate = (((header[8] & 0xFF) << 10) |
                       ((header[9] & 0xFF) << 2) |
                       ((header[10] & 0xC0) >> 6));
        // Estimated seconds = length * 8 / (bitrate * 400), truncated, as the field counts units of
        // 400 bit/s. For example, 1,000,000 bytes at 20 gives 1000 s, stored as 1,000,000,000 us. A
        // zero or negative result leaves the duration unset.
        if (bitrate > 0) {
            long estimatedDurationSec = (input.getLength() * 8) / (bitrate * 400);
            if (estimatedDurationSec > 0) {
                durationUs = estimatedDurationSec * 1000000L;
            }
        }

        return true;
    }
}
