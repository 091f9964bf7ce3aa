package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * An animated image's drawable: draws the current frame of its state's frames in its bounds; start
 * and stop switch the animation. Nothing is drawn once recycled.
 */
public final class BitmapResource extends Drawable implements Animatable {
    public final DrawableConstantState state;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean running;
    public boolean recycled;

    public BitmapResource(DrawableConstantState state) {
        this.state = state;
    }

    @Override
    public final void start() {
        this.running = true;
        invalidateSelf();
    }

    @Override
    public final void stop() {
        this.running = false;
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }

    @Override
    public final void draw(Canvas canvas) {
        Bitmap frame = this.state.state.getFrame();
        if (this.recycled || frame == null) {
            return;
        }
        canvas.drawBitmap(frame, null, getBounds(), this.paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        Bitmap frame = this.state.state.getFrame();
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        Bitmap frame = this.state.state.getFrame();
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public final ConstantState getConstantState() {
        return this.state;
    }
}
