/*
 * Glide rewinder factory for InputStream data. Each build wraps the stream in an
 * InputStreamRewinder that uses the one ArrayPool given at construction.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.InputStreamRewinder;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements DataRewinder.Factory<InputStream> {
    public final ArrayPool arrayPool;

    @Override
    public final Class<InputStream> getDataClass() {
        // Glide uses this class to match this factory to InputStream data.
        return InputStream.class;
    }

    public InputStreamLoaderFactory(ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
    }

    @Override
    public final DataRewinder<InputStream> build(InputStream inputStream) {
        return new InputStreamRewinder(inputStream, arrayPool);
    }
}
