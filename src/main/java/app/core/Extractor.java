package app.core;

import androidx.media3.extractor.PositionHolder;

import java.io.IOException;
import java.util.List;

/**
 * Reads one container format: sniff tells whether the input holds it, init gives the output that
 * read writes tracks and samples to, seek restarts at a position.
 */
public interface Extractor {
    List getSniffFailureDetails();

    Extractor getUnderlyingImplementation();

    void init(DataSource3 output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input);
}
