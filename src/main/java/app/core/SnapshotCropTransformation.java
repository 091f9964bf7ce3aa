/*
 * Glide transformation that makes a bitmap with the requested aspect ratio. A middle band of the
 * image is dimmed with a 70% black layer, and a 3:4 crop of the image is drawn over it, centred
 * and scaled to the band's height. transform does this only when the bitmap's height-to-width
 * ratio reaches a lazily loaded limit and the requested height does not exceed the bitmap's width.
 * Otherwise, or on any exception, it returns the input unchanged. Equality, hash and disk cache
 * key are constant, so all instances count as the same transformation.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.bratevia.base.R;

import java.security.MessageDigest;

public final class SnapshotCropTransformation extends BitmapTransformation {
    public final SynchronizedLazy ratioLimit = LazyFactory2.create(SnapshotRatioLimit.INSTANCE);

    public static Bitmap renderSnapshot(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        float f2 = width;
        float f3 = height;
        float f4 = f2 / f3;
        // The band keeps the full width and takes the requested ratio; for example, a 1080x1920
        // source with a requested size of 1000x500 gives 1080 / 2 = 540.
        int targetHeight = (int) (f2 / ((float) outWidth / outHeight));
        // The band is centred vertically, here at y = (1920 - 540) / 2 = 690.
        Bitmap src = Bitmap.createBitmap(toTransform, 0, (height - targetHeight) / 2, width, targetHeight);
        Checks.checkNotNullValue(src, "createBitmap(...)");
        // The result comes from Glide's pool and has the band's size, not outWidth by outHeight.
        Bitmap result = bitmapPool.get(width, targetHeight, toTransform.getConfig());
        Checks.checkNotNullValue(result, "get(...)");
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0.0f, 0.0f, null);
        // The band is recycled once its pixels have been drawn into the result.
        src.recycle();
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(LarkPlayerApplication.instance, R.color.day_black_opacity_70));
        float f5 = targetHeight;
        // The translucent black fill covers the whole band and dims it under the crop drawn next.
        canvas.drawRect(0.0f, 0.0f, f2, f5, paint);
        Matrix matrix = new Matrix();
        // 0.75 is the width-to-height ratio of 3:4, so wider sources are cropped in width and
        // narrower ones in height.
        if (f4 > 0.75f) {
            // Wide source: crop a 3:4 area from the middle
            int cropWidth = (int) (3.0f * f3 / 4);
            int left = (width - cropWidth) / 2;
            float f6 = f5 / f3;
            matrix.postScale(f6, f6);
            Bitmap cropped = Bitmap.createBitmap(toTransform, left, 0, cropWidth, height, matrix, true);
            Checks.checkNotNullValue(cropped, "createBitmap(...)");
            canvas.drawBitmap(cropped, (width - cropped.getWidth()) / 2, 0.0f, null);
            cropped.recycle();
        } else {
            // Narrow source: crop a 3:4 area of height 4w/3 from the middle; for example, 1080
            // wide gives 1440 high at y = 240, scaled by 540 / 1440 = 0.375 to 405x540 and drawn
            // at x = 337.
            int i = (int) (f2 * 4.0f / 3);
            int i2 = (height - i) / 2;
            float f8 = f5 / i;
            matrix.postScale(f8, f8);
            Bitmap cropped2 = Bitmap.createBitmap(toTransform, 0, i2, width, i, matrix, true);
            Checks.checkNotNullValue(cropped2, "createBitmap(...)");
            canvas.drawBitmap(cropped2, (width - cropped2.getWidth()) / 2, 0.0f, null);
            cropped2.recycle();
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SnapshotCropTransformation;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches equals, which treats all instances as equal.
        return -724384128;
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        if (bitmapPool == null) {
            Checks.throwParameterIsNull("pool");
            throw null;
        } else if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A zero width returns the bitmap before the ratio below is computed.
            if (width == 0) {
                return bitmap;
            }
            float f = (float) height;
            float f2 = (float) width;
            if (f / f2 < ((Number) ratioLimit.getValue()).floatValue()) {
                return bitmap;
            }
            // Requested heights larger than the source width leave the bitmap unchanged.
            if (i2 > width) {
                return bitmap;
            }
            try {
                return renderSnapshot(bitmapPool, bitmap, i, i2);
            } catch (Exception e) {
                return bitmap;
            }
        } else {
            Checks.throwParameterIsNull("toTransform");
            throw null;
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        if (messageDigest != null) {
            // A fixed key string ties cached output to this transformation, with no per-instance
            // data.
            byte[] bytes = "MediaSnapshot_transformation".getBytes(CHARSET);
            Checks.checkNotNullValue(bytes, "getBytes(...)");
            messageDigest.update(bytes);
            return;
        }
        Checks.throwParameterIsNull("messageDigest");
        throw null;
    }
}
