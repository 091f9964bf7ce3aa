package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A decoded bitmap as a resource: released into its pool. Built from resources and a bitmap
 * handle, it gives a BitmapDrawable of that bitmap instead and releases the handle.
 */
public final class BitmapTransformer implements ProviderHandle {
    public final Bitmap bitmap;
    public final BitmapPool pool;
    public final Resources resources;
    public final ProviderHandle bitmapHandle;

    public BitmapTransformer(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
        this.resources = null;
        this.bitmapHandle = null;
    }

    public BitmapTransformer(Resources resources, ProviderHandle bitmapHandle) {
        this.bitmap = null;
        this.pool = null;
        this.resources = resources;
        this.bitmapHandle = bitmapHandle;
    }

    /** A resource for the bitmap, or null when there is none. */
    public static BitmapTransformer transform(Bitmap bitmap, BitmapPool pool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapTransformer(bitmap, pool);
    }

    @Override
    public final Object get() {
        if (this.resources != null) {
            return new BitmapDrawable(this.resources, (Bitmap) this.bitmapHandle.get());
        }
        return this.bitmap;
    }

    @Override
    public final Class getType() {
        return this.resources != null ? BitmapDrawable.class : Bitmap.class;
    }

    @Override
    public final int getSlot() {
        if (this.resources != null) {
            return this.bitmapHandle.getSlot();
        }
        return com.bumptech.glide.util.Util.getBitmapByteSize(this.bitmap);
    }

    @Override
    public final void release() {
        if (this.resources != null) {
            this.bitmapHandle.release();
        } else {
            this.pool.put(this.bitmap);
        }
    }

    public final void recycle() {
        release();
    }
}
