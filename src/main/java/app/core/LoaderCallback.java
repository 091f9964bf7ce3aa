package app.core;

/**
 * The key of a request's source, under which its data and resources are cached.
 */
public interface LoaderCallback extends com.bumptech.glide.load.Key {
}
