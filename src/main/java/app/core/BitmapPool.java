package app.core;

import android.graphics.Bitmap;

/**
 * Pool of reusable bitmaps, requested by width, height and config.
 */
public interface BitmapPool {
    void put(Bitmap bitmap);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void trimMemory(int level);

    Bitmap get(int width, int height, Bitmap.Config config);

    void clearMemory();
}
