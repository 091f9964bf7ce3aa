/*
 * Glide decoder with three behaviours chosen by kind: 0 wraps a Bitmap, 1 wraps a Drawable in a
 * size-estimating resource, and any other kind wraps a File. handles accepts every input after
 * casting it, so a mismatched input type throws ClassCastException.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceLoaderFactory2 implements DataDecoder {
    public final int kind;

    public ResourceLoaderFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final ProviderHandle decode(Object obj, int i, int i2, com.bumptech.glide.load.Options hVar) {
        switch (this.kind) {
            case 0:
                return new ValueResource(0, (Bitmap) obj);
            case 1:
                Drawable drawable = (Drawable) obj;
                // A null drawable yields a null resource rather than a wrapper.
                if (drawable != null) {
                    return new DrawableSizeEstimator(drawable);
                }
                return null;
            default:
                return new ValueResource((File) obj);
        }
    }

    @Override
    public final boolean handles(Object obj, com.bumptech.glide.load.Options hVar) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            case 1:
                Drawable drawable = (Drawable) obj;
                return true;
            default:
                File file = (File) obj;
                return true;
        }
    }
}
