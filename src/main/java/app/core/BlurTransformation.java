/*
 * Glide passes in the source and a pool, and the result is a bitmap reduced by SAMPLING on each
 * side. That bitmap is blurred by two one-axis passes, run PASSES times. The cache key is built
 * from ID alone, and equals treats every instance as the same. So ID must change whenever RADIUS,
 * SAMPLING or PASSES change, or cached results made with the old settings still match.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Blurs the image: it is scaled down by SAMPLING, then box-blurred RADIUS pixels each way in
 * PASSES rounds, which comes close to a gaussian blur.
 */
public final class BlurTransformation extends BitmapTransformation {
    private static final String ID = "app.core.BlurTransformation.1";
    private static final int RADIUS = 10;
    private static final int SAMPLING = 4;
    private static final int PASSES = 2;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Math.max keeps each side at least 1; e.g. a 3x10 source gives 3/4=0→1 by 10/4=2, a 1x2
        // bitmap.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/SAMPLING draws the whole source into the small bitmap, and the
        // filter flag smooths it as it shrinks.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] scratch = new int[pixels.length];
        // Each round blurs rows from pixels into scratch, then columns from scratch back into
        // pixels, so pixels holds the result once the loop ends.
        for (int pass = 0; pass < PASSES; pass++) {
            boxBlur(pixels, scratch, width, height, true);
            boxBlur(scratch, pixels, width, height, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its RADIUS neighbours on either side along one axis; edges repeat
     * the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        // A horizontal pass walks height rows of width pixels; a vertical pass walks width columns
        // of height pixels.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // The window of 2*RADIUS+1 = 21 pixels is summed once per line. Clamping repeats the
            // border pixel, so at i=0 pixel 0 counts RADIUS+1 = 11 times.
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int c = in[index(line, clamp(k, length), width, horizontal)];
                // Alpha uses >>> so values above 127 stay positive; the other channels are masked
                // to 0..255.
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel sum is at most 21*255 = 5355, so dividing by window gives 0..255
                // and no channel spills into the next.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // The window slides one step: the pixel at i+RADIUS+1 enters and the one at
                // i-RADIUS leaves, so the cost per pixel doesn't depend on RADIUS.
                int add = in[index(line, clamp(i + RADIUS + 1, length), width, horizontal)];
                int drop = in[index(line, clamp(i - RADIUS, length), width, horizontal)];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /**
     * The layout is row-major: horizontal reads element i of row line, and vertical reads row i of
     * column line.
     */
    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
