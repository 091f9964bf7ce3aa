package app.core;

/**
 * The seeker for an Ogg stream of unknown length: nothing to read ahead, no seek points.
 */
public final class UnseekableOggSeeker implements SeekMap {

    @Override
    public final long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public final FrameSource createSeekMap() {
        return new UnseekableSeekMap(-9223372036854775807L);
    }

    @Override
    public final void startSeek(long targetGranule) {
    }
}
