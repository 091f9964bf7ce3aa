/*
 * A loader that accepts any model, so it matches everything it is registered for.
 */
package app.core;

import com.bumptech.glide.signature.ObjectKey;

/** Hands every model back unchanged as its own data. */
public final class NoOpLoader implements ModelLoader2 {
    public static final NoOpLoader INSTANCE = new NoOpLoader();

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final RequestHolder buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        // ObjectKey compares by the model's equals and hashCode, so cache hits follow the model's
        // own equality.
        return new RequestHolder(new ObjectKey(model), new LocalDataFetcher(1, model));
    }
}
