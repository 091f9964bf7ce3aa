/*
 * Shrinks a bitmap to fit inside the requested bounds, keeping its aspect ratio, and leaves a
 * bitmap that already fits untouched; Glide's fitCenter does the scaling. Equality, hash and cache
 * key are fixed per class, so every instance shares cached results.
 */
package app.core;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import java.security.MessageDigest;

public final class CenterInsideTransformation
        extends BitmapTransformation
{
    public static final byte[] ID_BYTES;

    public final boolean equals(Object object) {
        return object instanceof  CenterInsideTransformation;
    }

    public int hashCode()
    {
        return -670243078;
    }

    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height)
    {
        // The same bitmap comes back when both sides already fit; only a larger bitmap goes
        // through fitCenter.
        if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            Log.isLoggable("TransformationUtils", 2);
        } else {
            Log.isLoggable("TransformationUtils", 2);
            bitmap = TransformationUtils.fitCenter(bitmapPool, bitmap, width, height);
        }
        return bitmap;
    }

    public void updateDiskCacheKey(MessageDigest messagedigest)
    {
        messagedigest.update(ID_BYTES);
    }

    static
    {
        // Identifier bytes hashed into the disk cache key.
        byte abyte0[] = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CHARSET);
        ID_BYTES = abyte0;
    }
}
