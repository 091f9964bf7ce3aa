/*
 * A text view that paints a rounded rectangle behind its text, filled or outlined, in a color
 * given as a theme attribute id. initAttributes reads the stroke width, corner radius, an optional
 * fixed theme and the color attribute. setColor and onApplyTheme resolve that attribute into a
 * concrete color on the paint, and onDraw draws the shape before the text. A fixed theme, when
 * set, takes the place of the theme passed to onApplyTheme.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.ThemeAware;
import app.core.ScreenUtils;
import app.core.ThemeHelper;

import org.jetbrains.annotations.NotNull;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class CapsuleWithSkinButton extends AppCompatTextView implements ThemeAware {

    public Paint paint;
    public final RectF rect = new RectF();
    @AttrRes
    public int color;
    /**
     * A positive stroke width draws only an outline, inset by that width; 0 fills the shape.
     */
    public int strokeWidth;
    /**
     * A negative value means half the measured height is used, which gives fully round ends.
     */
    public int roundRadius;
    public int paddingLeft = 0, paddingTop = 0, paddingRight = 0, paddingBottom = 0;
    @Nullable
    public Resources.Theme theme = null;

    public CapsuleWithSkinButton(Context context) {
        super(context, null);
        initAttributes(context, null, android.R.attr.textViewStyle);
    }

    public CapsuleWithSkinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, android.R.attr.textViewStyle);
    }

    public CapsuleWithSkinButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CapsuleWithSkinButton, defStyleAttr, 0);

        strokeWidth = a.getDimensionPixelSize(R.styleable.CapsuleWithSkinButton_stroke_width, 0);
        // The default -1 leaves the radius to be derived from the height in onDraw.
        roundRadius = a.getDimensionPixelSize(R.styleable.CapsuleWithSkinButton_round_radius, -1);
        // Without XML attributes, as when built in code, no fixed theme or color attribute is
        // read, and color stays 0 until setColor.
        if (attrs != null) {
            theme = ThemeHelper.resolveThemeForMode(context, attrs);
            color = ThemeHelper.findAttrResourceId(attrs, "color", true);
        }
        a.recycle();
    }

    public int getRoundRadius() {
        return getMeasuredHeight() / 2;
    }

    @Override
    public final void onApplyTheme(Resources.Theme theme) {
        // A fixed theme from XML or setFixedTheme is used instead of the theme being applied.
        if (this.theme != null) theme = this.theme;
        int colorRes = ThemeHelper.resolveThemeColor(theme, color);
        paint.setColor(colorRes);
        setTextColor(ThemeHelper.resolveThemeColor(theme, com.bratevia.base.R.attr.brand_main));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        if (roundRadius < 0) {
            // The derived radius is stored, so it comes from the height at the first draw: a
            // 40-pixel-high capsule gets radius 20.
            roundRadius = getRoundRadius();
        }
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }

        // For width 100, height 40, stroke 2 and no capsule padding, the rectangle is (2, 2, 98,
        // 38).
        rect.set(
                strokeWidth + paddingLeft,
                strokeWidth + paddingTop,
                width - strokeWidth - paddingRight,
                height - strokeWidth - paddingBottom
        );

        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        // Drawing the shape first keeps the text on top of it.
        super.onDraw(canvas);
    }

    public void setCapsulePadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        // postInvalidate lets these setters be called from any thread.
        postInvalidate();
    }

    public void setStrokeWidthDp(int strokeWidthDp) {
        this.strokeWidth = ScreenUtils.dpToPx(strokeWidthDp, getContext());
        postInvalidate();
    }

    public void setColor(@AttrRes int color) {
        this.color = color;
        // Unlike onApplyTheme, this resolves against the context theme and does not use a fixed
        // theme.
        int colorRes = ThemeHelper.resolveThemeColor(getContext().getTheme(), this.color);
        paint.setColor(colorRes);
        postInvalidate();
    }

    @NotNull
    @Override
    public View getView() {
        return this;
    }

    public void setFixedTheme(@Nullable Resources.Theme theme) {
        this.theme = theme;
    }
}
