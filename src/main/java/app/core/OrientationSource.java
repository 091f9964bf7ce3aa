package app.core;

import android.graphics.Bitmap;

/**
 * Receives a decoded bitmap together with the pool it may be returned to.
 */
public interface OrientationSource {
    void deliverBitmap(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool);

    /** Called once the image bounds have been read, before the full decode. */
    void reset();
}
