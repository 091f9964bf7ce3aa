/*
 * Glide model loader for Uri models. handles accepts only the file, android.resource and content
 * schemes. buildLoadData pairs an ObjectKey cache key built on the uri with a fetcher chosen by
 * the factory's type. The factory must be a ContentUriFetcherFactory, or buildLoadData throws
 * ClassCastException.
 */
package app.core;

import com.bumptech.glide.signature.ObjectKey;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements ModelLoader2 {
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"file", "android.resource", "content"})));
    public final UriLoaderFactory factory;

    public UriModelLoader(UriLoaderFactory uriLoaderFactory) {
        this.factory = uriLoaderFactory;
    }

    @Override
    public final boolean handles(Object obj) {
        // A uri without a scheme gives a null scheme, which the set does not contain, so it is
        // declined.
        return SUPPORTED_SCHEMES.contains(((Uri) obj).getScheme());
    }

    @Override
    public final RequestHolder buildLoadData(Object obj, int i, int i2, com.bumptech.glide.load.Options decodeOptions) {
        Uri uri = (Uri) obj;
        // The uri itself is the cache key, so equal uris share cache entries.
        ObjectKey modelKey = new ObjectKey(uri);
        ContentUriFetcherFactory fetcherFactory = (ContentUriFetcherFactory) this.factory;
        int type = fetcherFactory.type;
        ContentResolver contentResolver = fetcherFactory.contentResolver;
        UriFetcher fetcher;
        // The factory's type selects which fetcher reads the uri.
        switch (type) {
            // Types 0 and 1 both build a DescriptorUriFetcher and pass the type along. Every other
            // value reads through a StreamUriFetcher.
            case 0:
                fetcher = new DescriptorUriFetcher(contentResolver, uri, 0);
                break;
            case 1:
                fetcher = new DescriptorUriFetcher(contentResolver, uri, 1);
                break;
            default:
                fetcher = new StreamUriFetcher(contentResolver, uri);
                break;
        }
        return new RequestHolder(modelKey, fetcher);
    }
}
