package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.util.List;

/**
 * Decodes images from a reader into bitmaps of the pool. The bounds are read first; the image is
 * then decoded at the largest power-of-two sample size that keeps both sides at least the target
 * size (the original size for Target.SIZE_ORIGINAL), in RGB_565 when the options prefer it.
 */
public final class ImageOptions {
    /** Callbacks that do nothing. */
    public static final OrientationSource DEFAULT_OPTIONS = new OrientationSource() {
        @Override
        public void deliverBitmap(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        }

        @Override
        public void reset() {
        }
    };

    public final List decoders;
    public final BitmapPool pool;
    public final ArrayPool engine;

    public ImageOptions(List decoders, BitmapPool pool, ArrayPool engine) {
        this.decoders = decoders;
        this.pool = pool;
        this.engine = engine;
    }

    public final ProviderHandle decode(IncludedLayouts reader, int width, int height, Options options, OrientationSource callbacks) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        reader.decodeBitmap(bounds);
        callbacks.reset();
        int targetWidth = width == Target.SIZE_ORIGINAL ? bounds.outWidth : width;
        int targetHeight = height == Target.SIZE_ORIGINAL ? bounds.outHeight : height;
        int sampleSize = 1;
        while (targetWidth > 0 && targetHeight > 0
                && bounds.outWidth / (sampleSize * 2) >= targetWidth && bounds.outHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        decodeOptions.inPreferredConfig = options.get(Downsampler.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = reader.decodeBitmap(decodeOptions);
        callbacks.deliverBitmap(bitmap, pool);
        return BitmapTransformer.transform(bitmap, pool);
    }
}
