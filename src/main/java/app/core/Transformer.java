/*
 * Declares one operation that maps a cached ProviderHandle and Glide load Options to a
 * ProviderHandle.
 */
package app.core;

public interface Transformer {
    ProviderHandle transform(ProviderHandle cachedItem, com.bumptech.glide.load.Options request);
}
