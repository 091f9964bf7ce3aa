package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The values that a builder collects, picked by kind. Kind 4 collects a request's metadata: a
 * uri, a media type and extras, all unset at first.
 * Kinds 8, 9 and 10 are image readers: the image in uri (a ByteBuffer, a ParcelFileDescriptor or
 * an InputStream, each read from its start again on every decode), the header parsers in
 * mediaType and the array pool in extras.
 */
public final class IncludedLayouts {
    public final int kind;
    public Object uri;
    public Object mediaType;
    public Object extras;

    public IncludedLayouts(int kind, int flags) {
        this.kind = kind;
    }

    /** Kind 5 is a Play services API: its name in uri, its client key in mediaType, its client builder in extras. */
    public IncludedLayouts(String name, ScopeList clientKey, ServiceProvider2 clientBuilder) {
        this.kind = 5;
        this.uri = name;
        this.mediaType = clientKey;
        this.extras = clientBuilder;
    }

    public IncludedLayouts(int kind, ByteBuffer buffer, List parsers, ArrayPool arrayPool) {
        this.kind = kind;
        this.uri = buffer;
        this.mediaType = parsers;
        this.extras = arrayPool;
    }

    public IncludedLayouts(ParcelFileDescriptor descriptor, List parsers, ArrayPool arrayPool) {
        this.kind = 9;
        this.uri = new ParcelFileDescriptorRewinder(descriptor);
        this.mediaType = parsers;
        this.extras = arrayPool;
    }

    public IncludedLayouts(ArrayPool arrayPool, InputStream stream, List parsers) {
        this.kind = 10;
        this.uri = new InputStreamRewinder(stream, arrayPool);
        this.mediaType = parsers;
        this.extras = arrayPool;
    }

    /** Decodes the reader's image from its start with the given options (kinds 8, 9 and 10). */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (kind) {
            case 8:
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(ByteBufferUtil.rewind((ByteBuffer) uri)), null, options);
            case 9:
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) uri).rewindAndGet().getFileDescriptor(), null, options);
            default:
                return BitmapFactory.decodeStream(((InputStreamRewinder) uri).rewindAndGet(), null, options);
        }
    }
}
