package app.core;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A loaded value that is held, not owned: a bitmap, whose size is its byte count, or a file, of
 * size 1. Releasing it frees nothing.
 */
public final class ValueResource implements ProviderHandle {
    public final Object value;

    public ValueResource(int kind, Bitmap bitmap) {
        this.value = bitmap;
    }

    public ValueResource(File file) {
        this.value = file;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int getSlot() {
        if (value instanceof Bitmap) {
            return com.bumptech.glide.util.Util.getBitmapByteSize((Bitmap) value);
        }
        return 1;
    }

    @Override
    public final Class getType() {
        return value instanceof Bitmap ? Bitmap.class : value.getClass();
    }

    @Override
    public final Object get() {
        return value;
    }
}
