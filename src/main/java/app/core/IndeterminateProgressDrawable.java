/*
 * Draws an indeterminate progress indicator. An animator object supplies the moving segments and a
 * renderer draws their shapes. The constructor points both of them back at this drawable. Each
 * draw clears the renderer's cached drawing, paints the background and a cursor, and then draws
 * one segment per color. Visibility changes cancel the animator when the drawable is not running.
 * They start it when the drawable becomes visible with animation requested, or, on API 22 and
 * below, when the system animator scale is above zero.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;

import com.google.android.material.progressindicator.AnimatorDurationScaleProvider;

public final class IndeterminateProgressDrawable extends AnimatedTransitionOwner {
    
    public IndeterminateAnimator animatorState;
    public final BaseTextRenderer drawingDelegate;

    public IndeterminateProgressDrawable(Context context, ProgressIndicatorSpec progressIndicatorSpec, BaseTextRenderer baseTextRenderer, IndeterminateAnimator animatorState) {
        super(context, progressIndicatorSpec);
        this.drawingDelegate = baseTextRenderer;
        baseTextRenderer.textStyle = this;
        this.animatorState = animatorState;
        animatorState.drawable = this;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = new Rect();
        // Drawing is skipped when the bounds are empty, the drawable is hidden, or the canvas clip
        // is empty, because getClipBounds returns false for an empty clip.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(rect)) {
            canvas.save();
            BaseTextRenderer baseTextRenderer = this.drawingDelegate;
            Rect bounds = getBounds();
            float fraction = getFraction();
            baseTextRenderer.drawer.invalidateDrawing();
            baseTextRenderer.drawBackground(canvas, bounds, fraction);
            this.drawingDelegate.drawCursor(canvas, this .paint);
            for (int i = 0; i < this .animatorState.segmentColors.length; i++) {
                BaseTextRenderer renderer = this.drawingDelegate;
                Paint paint = this .paint;
                // Positions are stored as start and end pairs, so segment i reads entries 2i and
                // 2i+1. With three colors the loop reads positions 0 to 5, so the position array
                // must hold at least twice as many entries as there are colors.
                int index = i * 2;
                IndeterminateAnimator animatorState = this.animatorState;
                renderer.drawText(canvas, paint, animatorState.segmentPositions[index], animatorState.segmentPositions[index + 1], animatorState.segmentColors[i]);
            }
            canvas.restore();
        }
    }

    public final IndeterminateAnimator getAnimatorState() {
        return this.animatorState;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawingDelegate.getHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawingDelegate.getWidth();
    }

    @Override
    public final boolean setVisibleAnimated(boolean visible, boolean restart, boolean animate) {
        boolean visibleAnimated = super.setVisibleAnimated(visible, restart, animate);
        if (!isRunning()) {
            this.animatorState.cancelAnimation();
        }
        AnimatorDurationScaleProvider animatorScaleHolder = this.animatorScaleHolder;
        ContentResolver contentResolver = this.context.getContentResolver();
        animatorScaleHolder.getClass();
        // Reads the global animator duration scale, which defaults to 1.0 when unset. A value of 0
        // means animations are turned off in the system settings.
        float durationScale = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
        if (visible && (animate || (Build.VERSION.SDK_INT <= 22 && durationScale > 0.0f))) {
            this.animatorState.startAnimation();
        }
        return visibleAnimated;
    }
}
