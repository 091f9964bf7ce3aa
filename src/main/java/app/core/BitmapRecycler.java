package app.core;

import android.graphics.Bitmap;

/**
 * A role that {@link AppHelper3} plays: a bitmap pool that hands out and takes back bitmaps by
 * size and config.
 */
public interface BitmapRecycler {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimToSize(int size);

    Bitmap get(int width, int height, Bitmap.Config config);

    void clearMemory();
}
