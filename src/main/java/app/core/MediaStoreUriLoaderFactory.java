/*
 * A Glide model loader for Uris. It accepts only media content Uris, and only on API 29 and above.
 * Each load is cached under the Uri and fetched by a MediaStoreFetcher that gets both inner
 * loaders, the requested size, the decode options and the resource class.
 */
package app.core;

import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoaderFactory implements ModelLoader2 {
    public final Context appContext;
    public final Class resourceClass;
    public final ModelLoader2 fileLoader;
    public final ModelLoader2 mediaLoader;

    public MediaStoreUriLoaderFactory(Context context, ModelLoader2 modelLoader, ModelLoader2 modelLoader2, Class cls) {
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // the caller's context.
        appContext = context.getApplicationContext();
        fileLoader = modelLoader;
        mediaLoader = modelLoader2;
        resourceClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        // A model that isn't a Uri throws ClassCastException here.
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && SystemUtils.isMediaContentUri(uri);
    }

    @Override
    public final RequestHolder buildLoadData(Object obj, int width, int height, com.bumptech.glide.load.Options decodeOptions) {
        Uri uri = (Uri) obj;
        return new RequestHolder(new ObjectKey(uri), new MediaStoreFetcher(appContext, fileLoader, mediaLoader, uri, width, height, decodeOptions, resourceClass));
    }
}
