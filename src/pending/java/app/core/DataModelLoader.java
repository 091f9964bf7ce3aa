package app.core;

import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;

import java.net.URL;

/**
 * type picks the model: 0 for byte arrays, 1 for Uri, anything else for URL. data must match, as a
 * BytesSerializer, a Context or a delegate ModelLoader2.
 */
public final class DataModelLoader implements ModelLoader2 {
    public final int type;
    public final Object data;

    public DataModelLoader(int i, Object obj) {
        this.type = i;
        this.data = obj;
    }

    @Override
    public final boolean handles(Object obj) {
        switch (type) {
            case 0:
                byte[] bytes = (byte[]) obj;
                return true;
            case 1:
                return SystemUtils.isMediaContentUri((Uri) obj);
            default:
                URL url = (URL) obj;
                return true;
        }
    }

    @Override
    public final RequestHolder buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        switch (type) {
            case 0:
                byte[] bytes = (byte[]) model;
                return new RequestHolder(new ObjectKey(bytes), new ByteArrayFetcher(bytes, (BytesSerializer) data));
            case 1:
                Uri uri = (Uri) model;
                return new RequestHolder(new ObjectKey(uri), new MediaUriFetcher(uri, (Context) data));
            default:
                // URLs are wrapped in a UrlModel and passed on to the delegate loader.
                URL url = (URL) model;
                ModelLoader2 loader = (ModelLoader2) data;
                return loader.buildLoadData(new UrlModel(url), width, height, options);
        }
    }
}
