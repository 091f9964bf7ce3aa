/*
 * Crops a bitmap so it fills the requested size while keeping its aspect ratio, as a Glide bitmap
 * transformation. transform picks one uniform scale that makes the source cover the target, cuts a
 * centred region measured in source pixels and scales it with a matrix. equals, hashCode and
 * updateDiskCacheKey give every instance the same identity, so Glide's caches treat all instances
 * as one transformation.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import java.security.MessageDigest;

public final class CenterCropTransformation
        extends BitmapTransformation
{
    /**
     * Bytes of a fixed identifier string, built once in the static block and fed into every disk
     * cache key.
     */
    public static final byte[] ID_BYTES;

    public final boolean equals(Object object) {
        return object instanceof CenterCropTransformation;
    }

    public int hashCode()
    {
        // Constant hash, consistent with equals, which treats any two instances as equal.
        return 1017859163;
    }

    public Bitmap transform(BitmapPool bitmapPool, Bitmap sourceBitmap, int destWidth, int destHeight)
    {
        // An exact size match returns the source itself, so no new bitmap is created.
        if (sourceBitmap.getWidth() == destWidth && sourceBitmap.getHeight() == destHeight) return sourceBitmap;
        Matrix matrix = new Matrix();
        float offsetX = 0.0F;
        float offsetY = 0.0F;
        float scale1;
        // A source relatively taller than the target scales to the target width and is offset vertically;
        // otherwise it scales to the target height and is offset horizontally. E.g. 100x200 to 50x50:
        // scale 0.5, offsetY = 0.5 * (100 - 50) = 25.
        if ((float) sourceBitmap.getHeight() * destWidth > (float) sourceBitmap.getWidth() * destHeight) {
            scale1 = ((float)destWidth) / sourceBitmap.getWidth();
            matrix.setScale(scale1, scale1);
            offsetY = 0.5F * (sourceBitmap.getHeight() * scale1 - (float)destHeight);
        } else  {
            scale1 = ((float)destHeight) / sourceBitmap.getHeight();
            matrix.setScale(scale1, scale1);
            offsetX = 0.5F * (sourceBitmap.getWidth() * scale1 - (float)destWidth);
        }
        // Dividing by the scale turns the offsets and target size back into source pixels. For
        // 100x200 to 50x50 with scale 0.5, the region is x 0, y round(25 / 0.5) = 50, width 100
        // and height 100, which the matrix then shrinks to 50x50.
        return Bitmap.createBitmap(sourceBitmap, Math.round(offsetX / scale1), Math.round(offsetY / scale1),
                Math.round(destWidth / scale1), Math.round(destHeight / scale1), matrix, true);
    }

    public void updateDiskCacheKey(MessageDigest messagedigest)
    {
        messagedigest.update(ID_BYTES);
    }

    static
    {
        // Encoded with the CHARSET constant that Glide's key types supply.
        byte abyte0[] = "com.tordevio.larkplayer.module.base.util.CenterTransformation".getBytes(CHARSET);
        ID_BYTES = abyte0;
    }
}
