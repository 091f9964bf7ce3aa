/*
 * Contract for writing one frame, identified by its index, from an input stream.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public interface FrameWriter {
    void write(InputStream editor, int frameIndex) throws IOException;
}
