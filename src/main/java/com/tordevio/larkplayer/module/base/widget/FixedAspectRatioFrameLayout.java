/*
 * Frame layout that sizes itself to a width:height ratio, read from XML or set through
 * setAspectRatio, and clips its drawing to an 8dp rounded rectangle. onMeasure shrinks the
 * non-exact dimension to fit the ratio and measures the frame with exact specs. onSizeChanged
 * records the final size, which onDraw uses for the clip path. A ratio component of 0 or less
 * turns the ratio logic off and measures normally.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.ScreenUtils;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class FixedAspectRatioFrameLayout extends FrameLayout {

    public final RectF clipRect = new RectF();

    public final Path clipPath = new Path();
    public int viewWidth;
    public int viewHeight;

    public int aspectRatioWidth;
    public int aspectRatioHeight;

    public FixedAspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
        try {
            aspectRatioWidth = array.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 1);
            aspectRatioHeight = array.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight, 1);
        } finally {
            array.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int corner = ScreenUtils.dpToPx(8F, getContext());
        // The clip uses the size recorded in onSizeChanged, and the 8dp corner radius is converted
        // to px on each draw.
        clipRect.set(0, 0, viewWidth, viewHeight);
        clipPath.reset();
        clipPath.addRoundRect(clipRect, corner, corner, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatioWidth <= 0 || aspectRatioHeight <= 0) {
            // Aspect ratio not set.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        // An UNSPECIFIED dimension is treated as unbounded, so only the other dimension limits the
        // result.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = Integer.MAX_VALUE;
        } else {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = Integer.MAX_VALUE;
        } else {
            height = heightSize;
        }

        // When both dimensions are exact, the parent's size wins even if it breaks the ratio. With
        // a fixed width of 1080 and a 16:9 ratio, the height becomes min(height, 1080*9/16 = 607).
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // Fixed width.
            height = Math.min(height, width * aspectRatioHeight / aspectRatioWidth);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // Fixed height.
            width = Math.min(width, height * aspectRatioWidth / aspectRatioHeight);
        } else {
            // When neither dimension is exact, cross-multiplying in long avoids overflow when a
            // side is Integer.MAX_VALUE, and the side that is too large for the ratio is shrunk.
            // Example, 16:9 inside 1000x1000: 1000*9 = 9000 is not above 1000*16 = 16000, so the
            // height becomes 1000*9/16 = 562.
            if ((long) width * aspectRatioHeight > (long) height * aspectRatioWidth) {
                width = (int) ((long) height * aspectRatioWidth / aspectRatioHeight);
            } else {
                height = (int) ((long) width * aspectRatioHeight / aspectRatioWidth);
            }
        }

        // The computed size is passed on as EXACTLY specs, so the frame takes that size and
        // children are measured against it.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setAspectRatio(int width, int height) {
        // Ratios are compared by cross products, so setting 4:2 after 2:1 counts as unchanged and
        // skips the relayout.
        if (aspectRatioWidth * height != aspectRatioHeight * width) {
            aspectRatioWidth = width;
            aspectRatioHeight = height;
            requestLayout();
        }
    }

    public int getAspectRatioHeight() {
        return aspectRatioHeight;
    }

    public int getAspectRatioWidth() {
        return aspectRatioWidth;
    }
}
