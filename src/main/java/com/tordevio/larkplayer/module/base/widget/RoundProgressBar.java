/*
 * Draws a progress ring. setProgress clamps the value and calls invalidate, so onDraw runs again
 * with the new value. onDraw first paints the whole faint track as a circle, then paints the
 * brand-coloured arc over it, sized in proportion to progress. Both paints share one stroke width,
 * so the arc lies exactly on the track.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.core.AppHelper2;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100, in the theme's brand
 * colour over a faint track.
 */
public class RoundProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 4dp in pixels; at density 2.75 that is 11px.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        int color = AppHelper2.resolveThemeColor(context.getTheme(), com.bratevia.base.R.attr.brand_main);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(color);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        // The track uses the brand colour with alpha 0x33 (51 of 255, about 20%).
        trackPaint.setColor(ColorUtils.setAlphaComponent(color, 0x33));
    }

    public int getProgress() {
        return progress;
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pulling the oval in by half the stroke keeps the whole stroke inside the padded area; an
        // 11px stroke gives a 5.5px inset.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // -90 degrees is twelve o'clock. The float multiply avoids integer truncation: progress 25
        // sweeps 360f * 25 / 100 = 90 degrees, ending at three o'clock.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, progressPaint);
    }
}
