/*
 * Lets http and https Uris reach the loader for GlideUrls: handles checks the scheme, and
 * buildLoadData rewrites the Uri as a GlideUrl and leaves the rest to that loader.
 */
package app.core;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Loads http and https Uris through the delegate that loads GlideUrls. */
public final class StreamModelLoader implements ModelLoader2 {
    public static final Set SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ModelLoader2 urlLoader;

    public StreamModelLoader(ModelLoader2 urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean handles(Object model) {
        // The model is cast to Uri, so it must be one; a Uri with no scheme, or with an uppercase
        // scheme, is not handled.
        return SCHEMES.contains(((Uri) model).getScheme());
    }

    @Override
    public final RequestHolder buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        return this.urlLoader.buildLoadData(new GlideUrl(((Uri) model).toString()), width, height, options);
    }
}
