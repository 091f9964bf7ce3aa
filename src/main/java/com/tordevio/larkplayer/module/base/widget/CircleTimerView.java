/*
 * Draws one stroked arc that starts at 12 o'clock (-90°) and sweeps clockwise by sweepAngle, with
 * its width and color read from XML. setCurrentSweepAngle updates the angle and redraws. onMeasure
 * clears arcBounds, so onDraw rebuilds the bounds from the current size on the next frame.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.RequiresApi;

import app.core.ScaleProperty;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CircleTimerView extends View {
    public float borderWidth = 10;//Timer的宽度

    public int borderColor = Color.BLUE;//Timer的颜色
    public final Paint arcPaint;//画笔
    public RectF arcBounds;//定义圆弧所在的椭圆边界

    public float sweepAngle = 0;//圆弧的角度

    /**
     * Always returns 0.
     */
    public long getTime() {
        return 0;
    }

    //获取当前的角度
    public float getCurrentSweepAngle() {
        return sweepAngle;
    }

    //设置前的ring的角度
    public void setCurrentSweepAngle(float angle) {
        this.sweepAngle = angle;
        invalidate();
    }

    public CircleTimerView(Context context) {
        this(context, null);
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new LinearInterpolator();
        new ScaleProperty(this, "arc", 1);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleTimerView);
        if (ta != null) {
            //从xml中获取数据
            borderWidth = ta.getDimensionPixelSize(R.styleable.CircleTimerView_circleBorderWidth, 10);
            borderColor = ta.getColor(R.styleable.CircleTimerView_circleBorderColor, Color.BLUE);
        }
        //初始化画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);//空心的效果
        arcPaint.setStrokeWidth(borderWidth);
        arcPaint.setColor(borderColor);
        ta.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bounds are inset by half the border width on every side so the whole stroke stays
        // inside the view; for example, a 100 px wide view with border 10 gets left 5 and right
        // 95.
        if (arcBounds == null) {
            //定义圆弧所在的椭圆边界
            arcBounds = new RectF();
            arcBounds.left = borderWidth / 2;
            arcBounds.right = canvas.getWidth() - borderWidth / 2;
            arcBounds.top = borderWidth / 2;
            arcBounds.bottom = getHeight() - borderWidth / 2;
        }
        //从-90度开始，绘制从从当前的角度到指定角度
        canvas.drawArc(arcBounds, -90, sweepAngle, false, arcPaint);
        //绘制圆弧
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Dropping the cached bounds forces onDraw to recompute them for the new size.
        arcBounds = null;
    }
}
