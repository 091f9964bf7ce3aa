package app.core;

import java.io.IOException;

/**
 * Implementations may throw IOException, which callers must handle or propagate.
 */
public interface FrameWriter {
    void write(ChunkStream editor, int frameIndex) throws IOException;
}
