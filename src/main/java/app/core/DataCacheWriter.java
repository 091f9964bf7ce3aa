package app.core;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes one piece of source data into a cache file with its encoder and the request's options.
 */
public final class DataCacheWriter implements LoadData {
    public final ResourceSaver encoder;
    public final Object data;
    public final Options options;

    public DataCacheWriter(ResourceSaver encoder, Object data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public final boolean write(File file) {
        return encoder.save(data, file, options);
    }
}
