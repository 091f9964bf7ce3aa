/*
 * Glide bitmap transformation that draws the source through a BitmapShader onto a pooled bitmap of
 * the same size. transform picks one draw helper by corner index. Each helper covers the chosen
 * corners with rounded squares or full-length rounded strips of side diameter, and fills the rest
 * with plain rectangles that leave the other corners square. equals, hashCode and
 * updateDiskCacheKey all depend on radius and diameter, so Glide treats instances with equal radii
 * as interchangeable in its memory and disk caches.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import java.security.MessageDigest;
import com.bumptech.glide.util.Util;

/**
 * Clips the source bitmap to a shape with rounded corners of the given radius.
 * HashUtils.toOrdinal(1) picks which corners are rounded.
 */
public final class RoundCornerShape extends BitmapTransformation {
    /**
     * Always twice radius, so a diameter-sized rounded square placed at a bitmap corner curves
     * over exactly a radius-by-radius area.
     */
    public final int diameter;
    /**
     * Corner radius in source bitmap pixels, because transform draws at the source size.
     */
    public final int radius;

    public RoundCornerShape(int radius) {
        this.radius = radius;
        this.diameter = radius * 2;
    }

    @Override
    public final boolean equals(Object other) {
        // Since diameter follows radius, two instances are equal exactly when their radii match.
        return other instanceof RoundCornerShape && ((RoundCornerShape) other).radius == this.radius && ((RoundCornerShape) other).diameter == this.diameter;
    }

    @Override
    public final int hashCode() {
        // Starts from the corner index, then folds in diameter, radius and a fixed constant with
        // Glide's Util.hashCode, so equal instances get equal hashes.
        int hash = Util.hashCode(0, Util.hashCode(HashUtils.toOrdinal(1), 17));
        int withDiameter = Util.hashCode(this.diameter, hash);
        return Util.hashCode(10695588, Util.hashCode(this.radius, withDiameter));
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Source dimensions are used and outWidth/outHeight are ignored, so the output keeps the
        // input size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Corner areas that no shape covers must stay transparent, which needs an alpha channel.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The CLAMP shader maps source pixels to the same coordinates, so each shape drawn reveals
        // the source image under it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float mWidth = (float) width - 0.0F;
        float mHeight = (float) height - 0.0F;
        // the corner type index selects which corners are rounded
        switch (HashUtils.toOrdinal(1)) {
            // Index 0 and any unknown index both round all four corners.
            case 0:
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, mWidth, mHeight), (float) this.radius, (float) this.radius, paint);
                break;
            case 1:
                this.drawTopLeftCorner(mWidth, mHeight, canvas, paint);
                break;
            case 2:
                this.drawTopRightCorner(mWidth, mHeight, canvas, paint);
                break;
            case 3:
                this.drawBottomLeftCorner(mWidth, mHeight, canvas, paint);
                break;
            case 4:
                this.drawBottomRightCorner(mWidth, mHeight, canvas, paint);
                break;
            case 5:
                this.drawTopCorners(mWidth, mHeight, canvas, paint);
                break;
            case 6:
                this.drawBottomCorners(mWidth, mHeight, canvas, paint);
                break;
            case 7:
                this.drawLeftCorners(mWidth, mHeight, canvas, paint);
                break;
            case 8:
                this.drawRightCorners(mWidth, mHeight, canvas, paint);
                break;
            case 9:
                this.drawBottomRightCorners(mWidth, mHeight, canvas, paint);
                break;
            case 10:
                this.drawBottomLeftCorners(mWidth, mHeight, canvas, paint);
                break;
            case 11:
                this.drawTopRightCorners(mWidth, mHeight, canvas, paint);
                break;
            case 12:
                this.drawTopLeftCorners(mWidth, mHeight, canvas, paint);
                break;
            case 13:
                this.drawDiagonalCorners(mWidth, mHeight, canvas, paint);
                break;
            case 14:
                this.drawAntiDiagonalCorners(mWidth, mHeight, canvas, paint);
                break;
            default:
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, mWidth, mHeight), (float) this.radius, (float) this.radius, paint);
        }

        return bitmap;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        StringBuilder builder = new StringBuilder();
        // Example with radius 12: "12_24_0_", then HashUtils.nameOf(1), then "_RoundCorner". The
        // key changes with the radius or the corner name, so cached outputs of different shapes
        // stay apart.
        builder.append(this.radius).append('_').append(this.diameter).append("_0_").append(HashUtils.nameOf(1)).append("_RoundCorner");
        DigestHelper.updateDigest(messageDigest, builder.toString());
    }

    /**
     * Example with radius 10 on a 100x80 bitmap: rounded square (0,0,20,20) rounds the top-left,
     * rect (0,10,10,80) fills the left strip under it, and rect (10,0,100,80) fills the rest, so
     * the other three corners stay square.
     */
    public final void drawTopLeftCorner(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float) this.diameter, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, (float) this.radius, (float) this.radius, height), paint);
        canvas.drawRect(new RectF((float) this.radius, 0.0F, width, height), paint);
    }

    /**
     * Rounded square at top-right; the rectangles cover everything left of width minus radius and
     * the right strip below the arc.
     */
    public final void drawTopRightCorner(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, 0.0F, width, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width - (float) this.radius, height), paint);
        canvas.drawRect(new RectF(width - (float) this.radius, (float) this.radius, width, height), paint);
    }

    /**
     * Rounded square at bottom-left; the first rectangle covers the left area above the arc, the
     * second everything right of radius.
     */
    public final void drawBottomLeftCorner(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, height - (float) this.diameter, (float) this.diameter, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, (float) this.diameter, height - (float) this.radius), paint);
        canvas.drawRect(new RectF((float) this.radius, 0.0F, width, height), paint);
    }

    /**
     * Rounded square at bottom-right; the rectangles cover everything left of width minus radius
     * and the right strip above the arc.
     */
    public final void drawBottomRightCorner(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, height - (float) this.diameter, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width - (float) this.radius, height), paint);
        canvas.drawRect(new RectF(width - (float) this.radius, 0.0F, width, height - (float) this.radius), paint);
    }

    /**
     * Rounds every corner but bottom-right: the top strip rounds top-left and top-right, the left
     * strip rounds bottom-left, and the last rectangle squares off bottom-right.
     */
    public final void drawTopLeftCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float) this.diameter, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF((float) this.radius, (float) this.radius, width, height), paint);
    }

    /**
     * Rounds every corner but bottom-left: the top and right strips supply the arcs, and the
     * rectangle squares off bottom-left.
     */
    public final void drawTopRightCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, 0.0F, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, (float) this.radius, width - (float) this.radius, height), paint);
    }

    /**
     * Rounds every corner but top-right: the left and bottom strips supply the arcs, and the
     * rectangle squares off top-right.
     */
    public final void drawBottomLeftCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float) this.diameter, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRoundRect(new RectF(0.0F, height - (float) this.diameter, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF((float) this.radius, 0.0F, width, height - (float) this.radius), paint);
    }

    /**
     * Rounds every corner but top-left: the bottom and right strips supply the arcs, and the
     * rectangle squares off top-left.
     */
    public final void drawBottomRightCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, height - (float) this.diameter, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, 0.0F, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width - (float) this.radius, height - (float) this.radius), paint);
    }

    /**
     * A full-height rounded strip of width diameter rounds both left corners, and the rectangle
     * from radius rightward squares the right ones; with radius 10 these are (0,0,20,h) and
     * (10,0,w,h).
     */
    public final void drawLeftCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float) this.diameter, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF((float) this.radius, 0.0F, width, height), paint);
    }

    /**
     * Mirror of drawLeftCorners: both right corners rounded, both left corners square.
     */
    public final void drawRightCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, 0.0F, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width - (float) this.radius, height), paint);
    }

    /**
     * A full-width rounded strip of height diameter rounds both top corners; the rectangle from
     * radius downward covers the strip's lower arcs and squares the bottom corners.
     */
    public final void drawTopCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, (float) this.radius, width, height), paint);
    }

    /**
     * Rounds both bottom corners; the rectangle above covers the strip's upper arcs and leaves the
     * top corners square.
     */
    public final void drawBottomCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, height - (float) this.diameter, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width, height - (float) this.radius), paint);
    }

    /**
     * Rounds top-left and bottom-right with corner squares; the two rectangles fill the middle and
     * square off bottom-left and top-right.
     */
    public final void drawDiagonalCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float) this.diameter, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, height - (float) this.diameter, width, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, (float) this.radius, width - (float) this.radius, height), paint);
        canvas.drawRect(new RectF((float) this.radius, 0.0F, width, height - (float) this.radius), paint);
    }

    /**
     * Rounds top-right and bottom-left; the two rectangles fill the middle and square off top-left
     * and bottom-right.
     */
    public final void drawAntiDiagonalCorners(float width, float height, Canvas canvas, Paint paint) {
        canvas.drawRoundRect(new RectF(width - (float) this.diameter, 0.0F, width, (float) this.diameter), (float) this.radius, (float) this.radius, paint);
        canvas.drawRoundRect(new RectF(0.0F, height - (float) this.diameter, (float) this.diameter, height), (float) this.radius, (float) this.radius, paint);
        canvas.drawRect(new RectF(0.0F, 0.0F, width - (float) this.radius, height - (float) this.radius), paint);
        canvas.drawRect(new RectF((float) this.radius, (float) this.radius, width, height), paint);
    }
}
