/*
 * A horizontal seek bar whose highlighted range runs from the point where the value is 0 to the
 * thumb, so with the default range of -10 to 10 the fill grows left or right from the middle.
 * Position is held as normalizedValue, a fraction from 0 to 1 of the track. normalizedToX turns it
 * into pixels for drawing, updateFromTouch turns a touch x back into it, and setProgress converts
 * an absolute value through valueToNormalized. onTouchEvent follows one active pointer and drags
 * only when a gesture starts on the thumb.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.UiUtils;
import app.core.ScreenUtils;
import app.core.SeekBarChangeListener;
import app.core.ThemeHelper;
import androidx.core.graphics.drawable.DrawableKt;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class CenterPointSeekBar extends View {

    /**
     * Static, so all instances share one Paint; onDraw sets its color before each use.
     */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final int defaultRangeColorValue = Color.argb(0xFF, 0x33, 0xB5, 0xE5);
    public final int defaultBackgroundColor;
    public final int defaultBackgroundRangeColor;
    public final Bitmap thumbBitmap;
    /**
     * Half the thumb bitmap size, used to center the thumb on its x and as the horizontal hit
     * range for touches.
     */
    public final float thumbHalfWidth;
    public final float thumbHalfHeight;
    public final float barHeight;
    public final float cornerRadius = 45F;
    /**
     * Equal to half the thumb width, so a thumb at either end of the track still lies fully inside
     * the view.
     */
    public final float horizontalPadding;
    public final Drawable progressDrawable;
    public final Drawable backgroundDrawable;
    /**
     * Minimum horizontal travel, in pixels, before a move counts as a drag.
     */
    public final int touchSlop;
    // Member variables for value and range
    public double normalizedValue = 0.0d;
    public double minValue;
    public double maxValue;
    // Member variables for dragging behavior
    public int activePointerId = 255;
    /**
     * X of the active pointer at the last down or pointer change, used to measure travel against
     * touchSlop.
     */
    public float lastTouchX;
    public boolean dragging;
    /**
     * Set only when a gesture begins on the thumb; moves in other gestures are ignored.
     */
    public boolean touchingThumb;

    public CenterPointSeekBar(Context context) {
        this(context, null);
    }

    public CenterPointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterPointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes come from the StartPointSeekBar styleable, with a range of -10 to 10 when
        // none is given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StartPointSeekBar, defStyleAttr, 0);

        int iconSize = UiUtils.dpToPx(16);
        int colorScheme = ThemeHelper.resolveThemeColor(getContext().getTheme(), com.bratevia.base.R.attr.brand_main);
        int iconPadding = UiUtils.dpToPx(2);
        // Initialize the thumb bitmap by drawing it in memory
        GradientDrawable circleDrawable = new GradientDrawable();
        // The thumb is a 16dp circle in the theme's brand color, drawn once into a bitmap and
        // reused on every draw.
        circleDrawable.setShape(GradientDrawable.OVAL);
        circleDrawable.setColor(colorScheme);
        circleDrawable.setSize(iconSize, iconSize);
        // Apply padding to the iconDrawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only works on Android 10 and above
            circleDrawable.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        }
        /** change drawable to bitmap */
        thumbBitmap = DrawableKt.toBitmap(circleDrawable, circleDrawable.getIntrinsicWidth(), circleDrawable.getIntrinsicHeight(), null);

        // Retrieving and setting the values of the custom attributes
        minValue = typedArray.getFloat(R.styleable.StartPointSeekBar_minValue, -10.0f);
        maxValue = typedArray.getFloat(R.styleable.StartPointSeekBar_maxValue, 10.0f);
        progressDrawable = typedArray.getDrawable(R.styleable.StartPointSeekBar_progressDrawable);
        backgroundDrawable = typedArray.getDrawable(R.styleable.StartPointSeekBar_backgroundDrawable);
        int defaultBackgroundColor = Color.GRAY;
        int defaultRangeColor = defaultRangeColorValue;
        this.defaultBackgroundColor = typedArray.getColor(R.styleable.StartPointSeekBar_defaultBackgroundColor, defaultBackgroundColor);
        this.defaultBackgroundRangeColor = typedArray.getColor(R.styleable.StartPointSeekBar_defaultBackgroundRangeColor, defaultRangeColor);

        // Gets the underlying TypedArray and releases it
        typedArray.recycle();
        // Read once the bitmap exists; these halves drive hit testing, track padding and thumb
        // placement.
        thumbHalfWidth = 0.5f * thumbBitmap.getWidth();
        thumbHalfHeight = 0.5f * thumbBitmap.getHeight();

        float height = 4;

        // The track is 4dp tall and is centered vertically in onDraw.
        barHeight = ScreenUtils.dpToPx(height, CenterPointSeekBar.this.getContext());

        horizontalPadding = thumbHalfWidth;
        setFocusable(true);
        setFocusableInTouchMode(true);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private void setNormalizedValue(double value) {
        // Only the lower bound is enforced here; updateFromTouch already keeps values at or below
        // 1.
        normalizedValue = Math.max(0d, value);
        invalidate();
    }

    public final float normalizedToX(double normalizedValue) {
        // Example: width 216 with padding 8 leaves a 200-pixel track, so 0.5 maps to 8 + 100 =
        // 108.
        return (float) (horizontalPadding + normalizedValue * (getWidth() - 2 * horizontalPadding));
    }

    public final double valueToNormalized(double value) {
        // An empty range would divide by zero, so every value then maps to the start of the track.
        if (0.0d == maxValue - minValue) {
            return 0;
        }
        // With min -10 and max 10, value 0 gives 10 / 20 = 0.5, the middle.
        return (double) (value - minValue) / (maxValue - minValue);
    }

    public void setAbsoluteMinMaxValue(double minValue, double maxValue) {
        // The stored fraction is neither recomputed nor redrawn, so the thumb keeps its place on
        // the track while the value it stands for changes.
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw seek bar background
        RectF rect = new RectF(
                horizontalPadding,
                0.5f * (getHeight() - barHeight),
                getWidth() - horizontalPadding,
                0.5f * (getHeight() + barHeight)
        );

        // A custom drawable is fitted to the track rectangle rounded to whole pixels; otherwise a
        // rounded bar in the default background color, gray unless set, is painted.
        if (backgroundDrawable != null) {
            // If custom backgroundDrawable is specified use it
            backgroundDrawable.setBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
            backgroundDrawable.draw(canvas);
        } else {
            paint.setColor(defaultBackgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        // Draw seek bar active range
        if (normalizedToX(valueToNormalized(0d)) < normalizedToX(normalizedValue)) {
            // Thumb right of the zero point: the fill runs from zero to the thumb, so value 5 on
            // -10 to 10 covers 0.5 to 0.75 of the track.
            rect.left = normalizedToX(valueToNormalized(0d));
            rect.right = normalizedToX(normalizedValue);
        } else {
            // Thumb left of or at zero: value -5 covers 0.25 to 0.5, keeping left below right.
            rect.right = normalizedToX(valueToNormalized(0d));
            rect.left = normalizedToX(normalizedValue);
        }
        if (progressDrawable != null) {
            // If custom progressDrawable is specified use it
            progressDrawable.setBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
            progressDrawable.draw(canvas);
        } else {
            paint.setColor(defaultBackgroundRangeColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        // Draw thumb
        float centerYOnButton = getHeight() * 0.5f;
        // The bitmap's left edge sits half a thumb width before the thumb x, so the circle is
        // centered on the value and vertically on the view.
        float leftPosOfThumb = normalizedToX(normalizedValue) - thumbHalfWidth;
        float topPosOfThumb = centerYOnButton - thumbHalfHeight;
        canvas.drawBitmap(thumbBitmap, leftPosOfThumb, topPosOfThumb, paint);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec,
                                             int heightMeasureSpec) {
        // Without a width constraint the bar asks for 200 pixels; otherwise it takes the offered
        // size.
        int width = 200;
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(widthMeasureSpec)) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        // Height is the thumb plus vertical padding, capped by the parent's limit when there is
        // one.
        int height = thumbBitmap.getHeight() + getPaddingBottom() + getPaddingTop();
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(heightMeasureSpec)) {
            int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            height = Math.min(height, maxHeight);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the events pass to other handlers.
        if (!isEnabled()) {
            return false;
        }

        int pointerIndex;

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(activePointerId);
                lastTouchX = event.getX(pointerIndex);
                // The down counts as on the thumb only within half a thumb width of its x; the
                // vertical position is not checked.
                boolean hit = Math.abs(lastTouchX - normalizedToX(normalizedValue)) <= thumbHalfWidth;
                touchingThumb = hit;
                if (!hit) {
                    // A miss leaves touchingThumb false and hands the event to View's default
                    // handling, so later moves of this gesture do nothing.
                    return super.onTouchEvent(event);
                }

                setPressed(true);
                invalidate();
                dragging = true;
                updateFromTouch(event);

                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly added finger becomes the active pointer.
                final int index = event.getActionIndex();
                lastTouchX = event.getX(index);
                activePointerId = event.getPointerId(index);

                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Index of the finger that lifted, taken from the pointer bits of the action.
                pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    lastTouchX = event.getX(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }

                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless this gesture started on the thumb.
                if (!touchingThumb) {
                    break;
                }
                if (dragging) {
                    updateFromTouch(event);
                } else {
                    pointerIndex = event.findPointerIndex(activePointerId);
                    final float x = event.getX(pointerIndex);

                    // Dragging starts only after travel from lastTouchX exceeds touchSlop, then
                    // updates as a drag in progress.
                    if (Math.abs(x - lastTouchX) > touchSlop) {
                        setPressed(true);
                        invalidate();
                        dragging = true;
                        updateFromTouch(event);
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Applies the last finger position before the drag ends.
                    updateFromTouch(event);
                    dragging = false;
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold
                    // should
                    // be interpreted as a tap-seek to that location.
                    dragging = true;
                    updateFromTouch(event);
                    dragging = false;
                }
                // Cleared so the next gesture has to hit the thumb again.
                touchingThumb = false;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag without moving the thumb to the last position.
                if (dragging) {
                    dragging = false;
                    setPressed(false);
                }
                invalidate();
                break;
            default:
                break;
        }

        // Each event that reaches this point is consumed, keeping the rest of the gesture here.
        return true;
    }

    public final void updateFromTouch(MotionEvent event) {
        // Uses the active pointer's x, so a second finger can take over the drag.
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);
        final float w = getWidth();
        double normalized = 0d;
        // A view no wider than both paddings has no track, so the value falls to 0; otherwise x =
        // 58 on a 216-wide view with padding 8 gives 50 / 200 = 0.25, clamped to 0 through 1.
        if (w > 2 * horizontalPadding) {
            normalized = Math.min(1d, Math.max(0d, (x - horizontalPadding) / (w - 2 * horizontalPadding)));
        }
        setNormalizedValue(normalized);
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener listener) {
    }

    public void setProgress(double progress) {
        double normalized = valueToNormalized(progress);
        // Values outside minValue to maxValue throw before anything is stored; inside the range,
        // 2.5 on -10 to 10 stores 12.5 / 20 = 0.625 and redraws.
        if (progress > maxValue || progress < minValue) {
            throw new IllegalArgumentException("Value should be in the middle of max and min value");
        }
        normalizedValue = normalized;
        invalidate();
    }
}
