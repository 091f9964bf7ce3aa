package app.core;

import android.graphics.Bitmap;

/**
 * Pool of reusable bitmaps, requested by width, height and config.
 * It serves as the library's pool too, with no size limit of its own.
 */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
    void put(Bitmap bitmap);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void trimMemory(int level);

    Bitmap get(int width, int height, Bitmap.Config config);

    void clearMemory();

    @Override
    default long getMaxSize() {
        return 0;
    }

    @Override
    default void setSizeMultiplier(float sizeMultiplier) {
    }
}
