package app.core;

import com.bumptech.glide.load.Options;

import java.io.IOException;

/**
 * Decodes a source into a resource handle of the given size; handles says whether it can decode
 * the source at all.
 */
public interface ResourceDecoder {
    ProviderHandle decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
