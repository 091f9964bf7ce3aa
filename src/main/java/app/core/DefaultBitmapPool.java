package app.core;

import android.graphics.Bitmap;

/**
 * A pool that keeps nothing: bitmaps put back are recycled, and every request gets a new bitmap.
 */
public final class DefaultBitmapPool implements BitmapPool {
    @Override
    public final void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void clearMemory() {
    }
}
