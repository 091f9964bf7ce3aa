/*
 * Text view drawn as a filled rounded box with a small triangular arrow on one side, like a
 * tooltip bubble. The direction decides which side gets the arrow, and updatePadding reserves
 * arrowSize of extra padding on that side so the text stays inside the box. onDraw lays out
 * boxRect and arrowPath from the measured size and an optional guide point that positions the
 * arrow along its side, then draws both shapes before the text. setDirection moves the reserved
 * padding from the old side to the new one.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.ScreenUtils;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class DialogBoxView extends AppCompatTextView {

    public final Paint boxPaint;

    public final int arrowSize;

    public int dialogColor;
    public final RectF boxRect = new RectF();
    public final Path arrowPath = new Path();
    public final int cornerRadius;

    @IntDef({LEFT, TOP, RIGHT, BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {}

    public static final int TOP = 0;
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 3;

    /**
     * Padding and drawing treat any value other than TOP, BOTTOM or RIGHT as LEFT.
     */
    public int direction;

    /**
     * Position of the arrow tip along its edge, in px; a value of 0 or less centers the arrow on
     * that edge.
     */
    public int guidePointX = -1;
    public int guidePointY = -1;

    public DialogBoxView(Context context) {
        this(context, null);
    }

    public DialogBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        arrowSize = ScreenUtils.dpToPx(8, context);

        // Without attrs, direction stays 0 (TOP) and dialogColor stays 0.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DialogBoxView, 0, 0);
            direction = a.getInt(R.styleable.DialogBoxView_direction, LEFT);
            dialogColor = a.getColor(R.styleable.DialogBoxView_dialogColor, Color.BLUE);
            a.recycle();
        }

        // In right-to-left layouts, LEFT and RIGHT are swapped so the arrow mirrors along with the
        // text; TOP and BOTTOM stay as they are.
        if (context.getResources().getBoolean(com.bratevia.base.R.bool.is_right_to_left)) {
            if (direction == LEFT) {
                direction = RIGHT;
            } else if (direction == RIGHT) {
                direction = LEFT;
            }
        }

        cornerRadius = ScreenUtils.dpToPx(4, context);

        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        boxPaint.setColor(dialogColor);

        updatePadding();
    }

    /**
     * Adds arrowSize to the padding on the arrow's side, on top of any padding already set. It
     * does not remove an earlier addition, so calling it twice doubles the space; setDirection
     * removes the old amount first.
     */
    public final void updatePadding() {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        if (direction == TOP) {
            setPadding(paddingLeft, paddingTop + arrowSize, paddingRight, paddingBottom);
        } else if (direction == BOTTOM) {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + arrowSize);
        } else if (direction == RIGHT) {
            setPadding(paddingLeft, paddingTop, paddingRight + arrowSize, paddingBottom);
        } else {
            setPadding(paddingLeft + arrowSize, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void setDialogColor(@ColorInt int color) {
        dialogColor = color;
        boxPaint.setColor(dialogColor);
        postInvalidate();
    }

    public void setDirection(@Direction int direction) {
        int old = this.direction;
        // Mirrors updatePadding's fallback branch, so exactly the padding added earlier is taken
        // back. Example with arrowSize 16 px: a left padding of 26 from an earlier LEFT drops to
        // 10, and switching to TOP then raises the top padding by 16.
        boolean oldLeft = old != TOP && old != BOTTOM && old != RIGHT;
        setPadding(getPaddingLeft() - (oldLeft ? arrowSize : 0),
                getPaddingTop() - (old == TOP ? arrowSize : 0),
                getPaddingRight() - (old == RIGHT ? arrowSize : 0),
                getPaddingBottom() - (old == BOTTOM ? arrowSize : 0));
        this.direction = direction;
        updatePadding();
        postInvalidate();
    }

    public void setDialogGuidePointX(int guidePointX) {
        this.guidePointX = guidePointX;
        postInvalidate();
    }

    public void setDialogGuidePointY(int guidePointY) {
        this.guidePointY = guidePointY;
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int myWidth = getMeasuredWidth();
        int myHeight =  getMeasuredHeight();
        int guidePointX = this.guidePointX;
        int guidePointY = this.guidePointY;

        arrowPath.reset();
        arrowPath.setFillType(Path.FillType.EVEN_ODD);
        if (direction == TOP) {
            // With arrowSize 16, the triangle's base runs from guidePointX-8 to guidePointX+8 at y
            // 16 and its tip sits at y 0, above a box whose top edge is at y 16.
            if (guidePointX <= 0) {
                guidePointX = myWidth / 2;
            }
            // 伪代码
            // ┌──△──┐
            // │     │
            // └─────┘
            boxRect.set(0, arrowSize, myWidth, myHeight);
            arrowPath.moveTo(guidePointX - arrowSize / 2, arrowSize);
            arrowPath.lineTo(guidePointX, 0);
            arrowPath.lineTo(guidePointX + arrowSize / 2, arrowSize);
        } else if (direction == BOTTOM) {
            if (guidePointX <= 0) {
                guidePointX = myWidth / 2;
            }
            // 伪代码
            // ┌─────┐
            // │     │
            // └──▽──┘
            boxRect.set(0, 0, myWidth, myHeight - arrowSize);
            arrowPath.moveTo(guidePointX - arrowSize / 2, myHeight - arrowSize);
            arrowPath.lineTo(guidePointX, myHeight);
            arrowPath.lineTo(guidePointX + arrowSize / 2, myHeight - arrowSize);
        } else if (direction == RIGHT) {
            if (guidePointY <= 0) {
                guidePointY = myHeight / 2;
            }
            // 伪代码
            //        ┌─┐
            //        │ ├ ▷
            //        └─┘
            boxRect.set(0, 0, myWidth - arrowSize, myHeight);
            arrowPath.moveTo(myWidth - arrowSize, guidePointY - arrowSize / 2);
            arrowPath.lineTo(myWidth, guidePointY);
            arrowPath.lineTo(myWidth - arrowSize, guidePointY + arrowSize / 2);
        } else {
            if (guidePointY <= 0) {
                guidePointY = myHeight / 2;
            }
            // 伪代码
            //    ┌─┐
            //  ◁ ┤ │
            //    └─┘
            boxRect.set(arrowSize, 0, myWidth, myHeight);
            arrowPath.moveTo(arrowSize, guidePointY - arrowSize / 2);
            arrowPath.lineTo(0, guidePointY);
            arrowPath.lineTo(arrowSize, guidePointY + arrowSize / 2);
        }

        arrowPath.close();
        // Both shapes use boxPaint, so box and arrow read as one shape. They are drawn before
        // super.onDraw so the text lands on top.
        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
        canvas.drawPath(arrowPath, boxPaint);

        super.onDraw(canvas);
    }

}
