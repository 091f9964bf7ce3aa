package app.core;

import java.io.IOException;

/**
 * Decodes a stream whose header the parser reads; returns the decoder's result code.
 */
public interface Requestable {
    int decodeStream(com.bumptech.glide.load.ImageHeaderParser parser) throws IOException;
}
