/*
 * Clickable frame that draws a gradient-filled circle with a centered text label, plus a thin
 * gradient ring while pressed or selected. onMeasure takes the smaller side as the circle's
 * diameter and, only when the measured size changes, rebuilds the diagonal gradient and resizes
 * the label to that square. onTouchEvent and setSelected update pressedState, which onDraw reads
 * to decide whether to draw the ring, so a selected button keeps its ring after the finger lifts.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class GradientCircleButton extends FrameLayout {
    public Paint strokePaint;
    public Paint fillPaint;
    public int startColor = Color.GREEN;
    public int endColor = Color.BLUE;
    public LinearGradient gradient;//线性梯度渐变
    public boolean selectedState = false;//是否选中
    public boolean pressedState = false;//是否按压
    public int lastWidth = -1;//上一次宽度
    public int lastHeight = -1;//上一次高度
    public int diameter = -1;//直径
    public TextView textView;//文字框
    public final Context context;

    public GradientCircleButton(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public GradientCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // A FrameLayout skips onDraw unless this flag is cleared, and the circle is painted in
        // onDraw.
        setWillNotDraw(false);

        setClickable(true);

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // onMeasure later replaces these params with a diameter-sized square.
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(2);
        addView(textView);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The circle is centered in the top-left square of side diameter, not at the view's
        // center. With diameter 200, the fill radius is 80 and the ring path radius is 200/2-10/2
        // = 95, drawn with stroke 5 to cover 92.5 to 97.5, which leaves a gap between ring and
        // fill.
        float cx = diameter / 2.0f;
        float cy = diameter / 2.0f;
        float fillDiameter = (diameter * 8.0f / 10.0f);
        float fillRadius = fillDiameter / 2.0f;
        float strokeWidth = diameter / 20.0f;
        float strokeRadius = diameter / 2.0f - strokeWidth / 2;

        if (pressedState) {
            strokePaint.setShader(gradient);
            strokePaint.setStrokeWidth(strokeWidth / 2);
            canvas.drawCircle(cx, cy, strokeRadius, strokePaint);
        }

        fillPaint.setShader(gradient);
        canvas.drawCircle(cx, cy, fillRadius, fillPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int myWidth = getMeasuredWidth();
        int myHeight = getMeasuredHeight();
        // Work is skipped when the size is unchanged, so the gradient and label are rebuilt only
        // once per size.
        if (myWidth != lastWidth || myHeight != lastHeight) {

            lastWidth = myWidth;
            lastHeight = myHeight;

            diameter = Math.min(lastHeight, lastWidth);

            gradient = new LinearGradient(0, 0, diameter, diameter, startColor, endColor, Shader.TileMode.CLAMP);

            LayoutParams textParams = new LayoutParams(diameter, diameter);
            textView.setLayoutParams(textParams);
            // setTextSize(float) is in sp, so the label scales with the diameter: a diameter of
            // 160 gives 10sp.
            textView.setTextSize(diameter / 16f);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (!pressedState) {
                    pressedState = true;
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release or cancel, the ring stays only if the button is selected.
                if (pressedState != selectedState) {
                    pressedState = selectedState;
                    postInvalidate();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setGradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // Built with the current diameter; a later size change rebuilds the gradient in onMeasure
        // using these stored colors.
        gradient = new LinearGradient(0, 0, diameter, diameter, startColor, endColor, Shader.TileMode.CLAMP);
        postInvalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        if (selectedState != selected) {
            selectedState = selected;
            // The pressed state follows selection, so the ring shows for as long as the button is
            // selected.
            pressedState = selected;
            postInvalidate();
        }
    }

    public void setText(String tabName) {
        textView.setText(tabName);
    }
}
