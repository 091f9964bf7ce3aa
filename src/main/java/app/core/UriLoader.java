package app.core;

import android.net.Uri;

import com.bumptech.glide.load.Options;

/**
 * Loads the drawable that a resource uri names, as a resource handle; null when there is none.
 */
public interface UriLoader {
    ProviderHandle load(Uri uri, Options options);
}
