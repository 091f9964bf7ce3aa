/*
 * Draws whatever bitmap the GIF state's frame loader holds at that moment, reading it afresh on
 * each draw and size query, so no frame is kept here. start and stop pair the running flag with
 * subscribing to and leaving that loader. Once recycled is set, start no longer subscribes and
 * draw paints nothing.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A GIF as a drawable: it draws its frame loader's current frame into its bounds, and while
 * running it watches the loader, which redraws it at each new frame. Once recycled it draws nothing.
 */
public final class BitmapResource extends Drawable implements Animatable {
    public final DrawableConstantState constantState;
    public final GifState state;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean running;
    public boolean recycled;

    /**
     * state is read from the constant state once, so drawables built from the same constant state
     * share one frame loader.
     */
    public BitmapResource(DrawableConstantState constantState) {
        this.constantState = constantState;
        this.state = constantState.state;
    }

    @Override
    public final void draw(Canvas canvas) {
        Bitmap frame = state.frameLoader.getFrame();
        if (!recycled && frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    /**
     * -1 is the Drawable convention for "no intrinsic size" and is returned until the loader has a
     * frame; getIntrinsicHeight works the same way.
     */
    @Override
    public final int getIntrinsicWidth() {
        Bitmap frame = state.frameLoader.getFrame();
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        Bitmap frame = state.frameLoader.getFrame();
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public final ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public final void start() {
        // The guard makes repeated start calls subscribe only once. invalidateSelf asks for a draw
        // at once rather than waiting for the loader's next frame.
        if (!running && !recycled) {
            running = true;
            state.frameLoader.subscribe(this);
            invalidateSelf();
        }
    }

    @Override
    public final void stop() {
        // stop clears the flag and unsubscribes whether or not start ran before.
        running = false;
        state.frameLoader.unsubscribe(this);
    }

    @Override
    public final boolean isRunning() {
        return running;
    }
}
