package app.core;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

/**
 * type picks the model: 0 for byte arrays, 1 for Uri, 3 for String, anything else for URL. data must
 * match, as a BytesSerializer, a Context or a delegate ModelLoader2.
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
            case 3:
                String string = (String) obj;
                return true;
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
            case 3:
                // A string is read as a Uri, a path without a scheme as a file; the delegate loads it.
                Uri stringUri = parseUri((String) model);
                ModelLoader2 uriLoader = (ModelLoader2) data;
                if (stringUri == null || !uriLoader.handles(stringUri)) {
                    return null;
                }
                return uriLoader.buildLoadData(stringUri, width, height, options);
            default:
                // URLs are wrapped in a GlideUrl and passed on to the delegate loader.
                URL url = (URL) model;
                ModelLoader2 loader = (ModelLoader2) data;
                return loader.buildLoadData(new GlideUrl(url), width, height, options);
        }
    }

    public static Uri parseUri(String model) {
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        if (model.charAt(0) == '/') {
            return Uri.fromFile(new File(model));
        }
        Uri uri = Uri.parse(model);
        return uri.getScheme() == null ? Uri.fromFile(new File(model)) : uri;
    }
}
