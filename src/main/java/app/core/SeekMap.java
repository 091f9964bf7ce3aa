package app.core;

import java.io.IOException;

/**
 * Seeking inside an Ogg stream: read gives the next byte position to go to (or a negative code),
 * createSeekMap the seek points once the stream is measured, startSeek aims at a granule.
 */
public interface SeekMap {
    long read(ExtractorInput input) throws IOException;

    FrameSource createSeekMap();

    void startSeek(long targetGranule);
}
