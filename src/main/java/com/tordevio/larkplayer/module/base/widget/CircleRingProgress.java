/*
 * Draws a circular progress ring as two stroked arcs in ringBounds: a progress arc and a
 * background arc that covers the rest of the circle. In determinate mode, setProgress turns a
 * 0–100 value into progressAngle and requests a redraw. In indeterminate mode, a looping
 * ValueAnimator is started on attach and cancelled on detach, and it feeds animatedAngle through
 * onAnimationUpdate so that a fixed-length arc spins. onSizeChanged has to run before anything
 * visible is drawn, because it derives ringBounds and the center from the view size. Colors come
 * from styled attributes and can be re-resolved from theme attributes in onApplyTheme, where
 * fixedTheme, when set, overrides the theme passed in.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ThemeAware;
import app.core.ThemeUtils;
import app.core.UiUtils;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class CircleRingProgress extends View implements ValueAnimator.AnimatorUpdateListener, ThemeAware {
    public final float ringRadius;
    public final float strokeWidth;
    public final boolean indeterminate;
    public final boolean autoPlay;
    public final int ringStartAngle;

    public int backgroundColor;
    public int ringColor;

    public float progressAngle;//当前进度对应的角度
    public float centerX;//圆心的x坐标

    public final int ringColorAttr;
    public final int backgroundColorAttr;

    public final Paint progressPaint;//绘制进度环的画笔
    public final Paint backgroundPaint;//绘制背景环的画笔
    public int[] gradientColors;
    /**
     * Length in degrees of the spinning arc; the constructor replaces values outside 0–360 with
     * 330.
     */
    public int indeterminateRingAngle;
    public ValueAnimator indeterminateAnimator;
    public int animDuration;
    /**
     * Latest animator value, from 0 to 360, added to ringStartAngle to rotate the indeterminate
     * arc.
     */
    public int animatedAngle;

    public final RectF ringBounds = new RectF();
    public Resources.Theme fixedTheme = null;

    public CircleRingProgress(Context context) {
        this(context, null);
    }

    public CircleRingProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRingProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleRingProgress);
        ringRadius = ta.getDimension(R.styleable.CircleRingProgress_ring_radio, UiUtils.dpToPx(15));
        strokeWidth = ta.getDimension(R.styleable.CircleRingProgress_ring_stroke_width, UiUtils.dpToPx(5));
        indeterminate = ta.getBoolean(R.styleable.CircleRingProgress_indeterminate, false);
        autoPlay = ta.getBoolean(R.styleable.CircleRingProgress_auto_play, true);
        indeterminateRingAngle = ta.getInt(R.styleable.CircleRingProgress_indeterminate_ring_angle, 330);
        ringStartAngle = ta.getInt(R.styleable.CircleRingProgress_ring_start_angle, -90);
        ringColor = ta.getColor(R.styleable.CircleRingProgress_ring_color, getResources().getColor(R.color.white));
        backgroundColor = ta.getColor(R.styleable.CircleRingProgress_background_color, getResources().getColor(R.color.black));
        animDuration = ta.getInt(R.styleable.CircleRingProgress_indeterminate_duration, 400);
        // This runs before ringColorAttr, backgroundColorAttr and both paints are assigned, so
        // here it only hands the typed-array colors to setProgressColor; the paints pick them up
        // when they are built below.
        onApplyTheme(context.getTheme());

        // Theme attribute ids behind ring_color and background_color in the XML; an id of 0 makes
        // onApplyTheme keep the current color.
        ringColorAttr = ThemeUtils.findAttrResourceId(attrs, "ring_color", true);
        backgroundColorAttr = ThemeUtils.findAttrResourceId(attrs, "background_color", true);

        ta.recycle();
        progressPaint = new Paint();
        progressPaint.setColor(ringColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        if (gradientColors != null) {
            // 配置背景主题
            fixedTheme = ThemeUtils.resolveThemeForMode(context, attrs);

            progressPaint.setShader(new SweepGradient(centerX, centerX, gradientColors, null));
        }

        if (indeterminateRingAngle < 0 || indeterminateRingAngle > 360) {
            indeterminateRingAngle = 330;
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Builds the spinning animator once, lazily: a linear sweep from 0 to 360 that restarts
     * forever, one turn per animDuration milliseconds. Later calls reuse the existing animator, so
     * changing animDuration afterwards does not reach it.
     */
    public final void createAnimator() {
        if (indeterminateAnimator == null) {
            indeterminateAnimator = ValueAnimator.ofInt(0, 360);
            indeterminateAnimator.setDuration(animDuration);
            indeterminateAnimator.setInterpolator(new LinearInterpolator());
            // 无限自动循环
            indeterminateAnimator.setRepeatMode(ValueAnimator.RESTART);
            indeterminateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    /**
     * Only stores the value; createAnimator reads it when it first builds the animator.
     */
    public void setRingAnimDuration(int duration) {
        this.animDuration = duration;

    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        animatedAngle = (int) animation.getAnimatedValue();
        invalidate();//每次重新绘制界面
    }

    @Override
    public final void onApplyTheme(Resources.Theme theme) {
        // Resolves the two color attributes against fixedTheme when it is set, otherwise against
        // the given theme, then pushes the colors into the paints through setProgressColor.
        theme = fixedTheme != null ? fixedTheme : theme;
        if (ringColorAttr != 0) {
            ringColor = ThemeUtils.resolveThemeColor(theme, ringColorAttr);
        }
        if (backgroundColorAttr != 0) {
            backgroundColor = ThemeUtils.resolveThemeColor(theme, backgroundColorAttr);
        }

        setProgressColor(ringColor, backgroundColor);
    }

    /* 初始化完成，开始动画 */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an indeterminate ring with autoPlay starts spinning on attach; otherwise no
        // animator is created here.
        if (indeterminate && autoPlay) {
            createAnimator();
            createAnimator();
            indeterminateAnimator.removeUpdateListener(this);//解决多次调用addUpdateListener，回调多次问题
            indeterminateAnimator.addUpdateListener(this);
            indeterminateAnimator.start();
        }
    }

    /* 视图移除时，取消动画以及监听器，释放资源 */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (indeterminate) {
            if (indeterminateAnimator != null) {
                indeterminateAnimator.removeUpdateListener(this);
                indeterminateAnimator.cancel();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        if (indeterminate) {
            //开始绘制的角度，扫过的角度
            canvas.drawArc(ringBounds, ringStartAngle + animatedAngle - 360 + indeterminateRingAngle, 360 - indeterminateRingAngle, false, backgroundPaint);
            canvas.drawArc(ringBounds, ringStartAngle + animatedAngle, indeterminateRingAngle, false, progressPaint);
        } else {
            // With progress 25 (progressAngle 90) and a start of -90, the background starts at
            // -360 and sweeps 270, so it ends at -90, exactly where the 90° progress arc starts.
            canvas.drawArc(ringBounds, ringStartAngle - 360 + progressAngle, 360 - progressAngle, false, backgroundPaint);
            //绘制进度
            canvas.drawArc(ringBounds, ringStartAngle, progressAngle, false, progressPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 视图第一次被布置或视图大小变化时回调
        centerX = w / 2f;
        float centerY = h / 2f;
        // The ring is centered in the view, and the bounds are inset by half the stroke so the
        // stroke's outer edge lies on ringRadius. For example, with radius 15dp and stroke 5dp,
        // the arc path has radius 12.5dp and the stroke spans 10 to 15dp from the center.
        ringBounds.set(centerX - ringRadius + strokeWidth / 2, centerY - ringRadius + strokeWidth / 2,
                centerX + ringRadius - strokeWidth / 2, centerY + ringRadius - strokeWidth / 2);
        // The shader is rebuilt here because its center depends on the view size.
        if (gradientColors != null) {
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setStrokeCap(Paint.Cap.BUTT);
            progressPaint.setShader(new SweepGradient(centerX, centerY, gradientColors, null));
        }
    }

    /**
     * The colors only reach the progress paint when onSizeChanged builds the sweep gradient, so
     * they need to be set before the view is sized.
     */
    public void setColor(int[] res) {
        gradientColors = res;
    }

    public void setProgress(int progress) {
        // Maps 0–100 to degrees: 25 becomes 90. Anything above 100 is clamped, so 150 gives 540,
        // which becomes 360. postInvalidate lets this be called off the UI thread.
        progressAngle = progress / 100f * 360;
        if (progressAngle > 360) {
            progressAngle = 360;
        }
        postInvalidate();//更新绘制
    }

    public void setProgressColor(int ringColor, int backgroundColor) {
        this.ringColor = ringColor;
        this.backgroundColor = backgroundColor;
        if (progressPaint != null) {
            progressPaint.setColor(ringColor);
        }
        if (backgroundPaint != null) {
            backgroundPaint.setColor(backgroundColor);
        }

        // In indeterminate mode no redraw is requested here; the new colors appear on the next
        // frame that gets drawn.
        if (!indeterminate) {
            invalidate();
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    /**
     * Takes effect on the next onApplyTheme call; this method does not re-resolve the colors
     * itself.
     */
    public void setFixedTheme(@Nullable Resources.Theme fixedTheme) {
        this.fixedTheme = fixedTheme;
    }
}
