package app.core;

import com.bumptech.glide.load.data.InputStreamRewinder;

import java.io.InputStream;

/**
 * Each stream is wrapped in a Glide InputStreamRewinder, and all wrappers share the one arrayPool.
 */
public final class InputStreamLoaderFactory implements RewinderFactory<InputStream> {
    public final Engine2 arrayPool;

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    public InputStreamLoaderFactory(Engine2 arrayPool) {
        this.arrayPool = arrayPool;
    }

    @Override
    public final ResultSource build(InputStream inputStream) {
        return new InputStreamRewinder(inputStream, arrayPool);
    }
}
