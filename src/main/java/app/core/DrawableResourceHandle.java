package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Shows a bitmap handle as a drawable: each get wraps the bitmap in a new BitmapDrawable, and the
 * slot and the release are the bitmap's.
 */
public final class DrawableResourceHandle implements ProviderHandle {
    public final Resources resources;
    public final ProviderHandle bitmapResource;

    public DrawableResourceHandle(Resources resources, ProviderHandle bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public void release() {
        bitmapResource.release();
    }

    @Override
    public int getSlot() {
        return bitmapResource.getSlot();
    }

    @Override
    public Class getType() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }
}
