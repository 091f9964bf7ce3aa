/*
 * Arranges child views in lines that wrap when the next child no longer fits: rows along the width
 * when orientation is 0, columns along the height for any other value. onMeasure measures every
 * child, works out its position with padding included, and stores it in the child's LayoutParams
 * left and top; onLayout only reads those values, so it depends on a measure pass over the same
 * children. Each child may override the layout's spacing or force a new line, maxLines caps the
 * line count, and a layout direction other than LTR mirrors the result horizontally. A debug mode
 * draws spacing arrows and new-line marks over the children.
 */
package com.tordevio.larkplayer.module.feedback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class FlowLayout extends ViewGroup {

    /**
     * Spacing in pixels after each child along the line and between lines; a child's own spacing
     * overrides these unless it is -1.
     */
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;
    /**
     * 0 lays children out in rows; any other value lays them out in columns.
     */
    public int orientation = 0;
    /**
     * 0 means no limit on the number of lines.
     */
    public int maxLines = 0;
    public boolean debugDraw = false;
    /**
     * Only LAYOUT_DIRECTION_LTR keeps positions as measured; every other value, including inherit
     * or locale, mirrors them.
     */
    public int layoutDirection = View.LAYOUT_DIRECTION_LTR;

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Each call makes a new Paint, so debug drawing allocates three paints for every child on
     * every frame.
     */
    public static Paint createPaint(int color) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStrokeWidth(2);
        return p;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0);
            orientation = a.getInteger(R.styleable.FlowLayout_orientation, 0);
            maxLines = a.getInteger(R.styleable.FlowLayout_maxLines, 0);
            debugDraw = a.getBoolean(R.styleable.FlowLayout_debugDraw, false);
            layoutDirection = a.getInteger(R.styleable.FlowLayout_layoutDirection, 0);

        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // When a child is added with other params, ViewGroup converts them through
        // generateLayoutParams(ViewGroup.LayoutParams), so every child ends up with
        // FlowLayout.LayoutParams.
        return p instanceof FlowLayout.LayoutParams;
    }

    /**
     * @return Returns a set of layout parameters with a width of
     * {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT} and a
     * height of {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT}
     * and the layout's default spacing.
     */
    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both are set to -1 explicitly because the int fields otherwise start at 0, which
        // onMeasure would take as a real spacing of 0 instead of the layout default.
        params.horizontalSpacingParam = -1;
        params.verticalSpacingParam = -1;
        params.newLine = false;
        return params;
    }

    @Override
    public final void dispatchSetPressed(boolean pressed) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // A pressed state is not passed to clickable or long-clickable children, so pressing
            // the layout does not highlight them; an unpressed state goes to every child so none
            // stays pressed.
            if (!pressed || (!child.isClickable() && !child.isLongClickable())) {
                child.setPressed(pressed);
            }
        }
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (debugDraw) {
            // One paint marks layout-default spacing, one marks a child's own spacing override,
            // and one marks children that start a new line.
            Paint debugPaint = createPaint(0xff00ff00);
            Paint debugPaintOverride = createPaint(0xffffff00);
            Paint newLinePaint = createPaint(0xffff0000);

            FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) child.getLayoutParams();
            // An arrow from the child's right edge shows the spacing after it, drawn only for a
            // positive override or, failing that, a positive default.
            if (layoutParams.horizontalSpacingParam > 0) {
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0f;
                canvas.drawLine(x, y, x + layoutParams.horizontalSpacingParam, y, debugPaintOverride);
                canvas.drawLine(x + layoutParams.horizontalSpacingParam - 4.0f, y - 4.0f, x + layoutParams.horizontalSpacingParam, y, debugPaintOverride);
                canvas.drawLine(x + layoutParams.horizontalSpacingParam - 4.0f, y + 4.0f, x + layoutParams.horizontalSpacingParam, y, debugPaintOverride);
            } else if (horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0f;
                canvas.drawLine(x, y, x + horizontalSpacing, y, debugPaint);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, debugPaint);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, debugPaint);
            }
            // The same kind of arrow from the child's bottom edge shows the vertical spacing.
            if (layoutParams.verticalSpacingParam > 0) {
                float x = child.getLeft() + child.getWidth() / 2.0f;
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + layoutParams.verticalSpacingParam, debugPaintOverride);
                canvas.drawLine(x - 4.0f, y + layoutParams.verticalSpacingParam - 4.0f, x, y + layoutParams.verticalSpacingParam, debugPaintOverride);
                canvas.drawLine(x + 4.0f, y + layoutParams.verticalSpacingParam - 4.0f, x, y + layoutParams.verticalSpacingParam, debugPaintOverride);
            } else if (verticalSpacing > 0) {
                float x = child.getLeft() + child.getWidth() / 2.0f;
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + verticalSpacing, debugPaint);
                canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, debugPaint);
                canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, debugPaint);
            }
            // The mark follows the newLine flag only, not wraps caused by running out of room; it
            // is a short line across the child's leading edge.
            if (layoutParams.newLine) {
                if (orientation == 0) {
                    float x = child.getLeft();
                    float y = child.getTop() + child.getHeight() / 2.0f;
                    canvas.drawLine(x, y - 6.0f, x, y + 6.0f, newLinePaint);
                } else {
                    float x = child.getLeft() + child.getWidth() / 2.0f;
                    float y = child.getTop();
                    canvas.drawLine(x - 6.0f, y, x + 6.0f, y, newLinePaint);
                }
            }
        }
        return more;
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Mirroring uses this view's width.
        int parentWidth = r - l;
        // Positions stored by onMeasure already include padding, so they are used as they are.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            FlowLayout.LayoutParams param = (LayoutParams) view.getLayoutParams();
            if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                view.layout(param.left, param.top,
                        param.left + view.getMeasuredWidth(),
                        param.top + view.getMeasuredHeight());
            } else {
                // Mirror the child horizontally against this view's width
                int right = parentWidth - param.left - view.getMeasuredWidth();
                int top = param.top;
                // Here "right" holds the left edge and "left" the right edge. Example: view width
                // 1080, param.left 10, width 200 gives layout(870, top, 1070, bottom).
                int left = parentWidth - param.left;
                int bottom = param.top + view.getMeasuredHeight();
                view.layout(right, top, left, bottom);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes available for content, with padding removed from the parent's spec size.
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // The size along the line decides when to wrap: width for rows, height for columns.
        final int targetSpecSize = orientation == 0 ? widthSpecSize : heightSpecSize;
        final int targetSpecMode = orientation == 0 ? widthSpecMode : heightSpecMode;

        final int count = getChildCount();

        // offsetZ: position along the line where the next child starts
        // offsetY: start of the current line across the lines
        int offsetY = 0;
        // Lines always start at position 0; each child's trailing spacing is added only after the
        // fit test.
        int offsetZ = 0;
        int maxX = 0;
        int maxY = 0;

        // lineZ: thickness of the current line including spacing
        int lineZ = 0;
        // lineThickness is the thickest child in the current line without spacing and sets the
        // measured size of the last line, so the trailing spacing below it is not counted.
        int lineThickness = 0;
        int lineCount = 1;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Gone children are skipped and keep whatever position they had from an earlier pass.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            FlowLayout.LayoutParams p = (FlowLayout.LayoutParams) child.getLayoutParams();

            // An exact parent size becomes AT_MOST, so children can be smaller than the layout;
            // MATCH_PARENT children get the same AT_MOST spec as WRAP_CONTENT ones.
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize,
                    widthSpecMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthSpecMode);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpecSize,
                    heightSpecMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightSpecMode);

            // A fixed size in the params is imposed exactly, whatever the parent allows.
            if (p.width != LayoutParams.MATCH_PARENT && p.width != LayoutParams.WRAP_CONTENT) {
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY);
            }

            if (p.height != LayoutParams.MATCH_PARENT && p.height != LayoutParams.WRAP_CONTENT) {
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            // -1 means no override; any other value, including 0, replaces the layout default.
            int hspacing = p.horizontalSpacingParam != -1 ? p.horizontalSpacingParam : horizontalSpacing;
            int vspacing = p.verticalSpacingParam != -1 ? p.verticalSpacingParam : verticalSpacing;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int childX;
            int childY;

            // childZ: size along the line, childLZ: size across the line
            int childZ;
            int childLZ;
            int spacingZ;
            int spacingLZ;
            if (orientation == 0) {
                childZ = childWidth;
                childLZ = childHeight;
                spacingZ = hspacing;
                spacingLZ = vspacing;
            } else {
                childZ = childHeight;
                childLZ = childWidth;
                spacingZ = vspacing;
                spacingLZ = hspacing;
            }

            // childEnd is where this child would end on the current line; offsetZ then moves past
            // it and its spacing to where the next child would start.
            int childEnd = offsetZ + childZ;
            offsetZ = childEnd + spacingZ;

            // Wrapping happens on a forced newLine, or when the child would pass the available
            // size; with an UNSPECIFIED spec everything stays on one line unless forced. For
            // example, width 300, children 100 wide and spacing 10 give ends 100 and 210, and the
            // third would end at 320, so it wraps.
            boolean newLine = p.newLine || (targetSpecMode != MeasureSpec.UNSPECIFIED && childEnd > targetSpecSize);
            if (newLine) {
                if (maxLines == 0 || lineCount < maxLines) {
                    // The new line starts after the previous line's thickness plus its spacing; a
                    // row of 40-pixel-high children with vertical spacing 8 puts the next row 48
                    // below it.
                    offsetY += lineZ;
                    offsetZ = spacingZ + childZ;
                    lineCount++;
                    // The wrapped child starts the new line at 0, so its end is its own size and
                    // the next child starts after its spacing.
                    childEnd = childZ;
                    lineThickness = childLZ;
                    lineZ = childLZ + spacingLZ;
                } else {
                    // No lines left: move the child out of sight
                    p.left = Integer.MAX_VALUE;
                    p.top = Integer.MAX_VALUE;
                    continue;
                }
            }

            // lineZ keeps the thickest child plus its cross spacing, used as the step to the next
            // line.
            lineZ = Math.max(lineZ, spacingLZ + childLZ);
            lineThickness = Math.max(lineThickness, childLZ);

            if (orientation == 0) {
                // childEnd minus the child's size is its start along the line; the line offset
                // gives the other coordinate.
                childX = getPaddingLeft() + childEnd - childZ;
                childY = getPaddingTop() + offsetY;
            } else {
                childX = getPaddingLeft() + offsetY;
                childY = getPaddingTop() + childEnd - childZ;
            }

            p.left = childX;
            p.top = childY;
            // maxX is the longest line without trailing spacing; maxY is the end of the last
            // placed line.
            maxX = Math.max(maxX, childEnd);
            maxY = offsetY + lineThickness;
        }

        if (orientation == 0) {
            // Padding is added back and resolveSize fits the content size to the original spec. In
            // column mode the axes swap, so the cross extent maxY becomes the width and the line
            // length maxX the height.
            setMeasuredDimension(resolveSize(maxX + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(maxY + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));

        } else {
            setMeasuredDimension(resolveSize(maxY + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(maxX + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));

        }

    }

    public void setMaxLines(int maxLines) {
        // No new layout is requested, so the limit takes effect on the next measure pass.
        this.maxLines = maxLines;
    }

    @Override
    public void setLayoutDirection(int layoutDirection) {
        super.setLayoutDirection(layoutDirection);
        // The raw value is kept for onLayout, which mirrors for anything other than LTR.
        this.layoutDirection = layoutDirection;
    }

    /**
     * Per-child layout information associated with FlowLayout.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * The additional offset, in pixels, to apply to each column
         * to the right of this view.
         */
        public int horizontalSpacingParam;

        /**
         * The additional offset, in pixels, to apply to each row
         * to the bottom of this view.
         */
        public int verticalSpacingParam;

        /**
         * When true, the layout moves to a new line before laying out this
         * control.
         */
        public boolean newLine;

        /**
         * Position including padding, written by onMeasure and read by onLayout; Integer.MAX_VALUE
         * when the child fell past maxLines.
         */
        public int left;
        public int top;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Defaults are set first so they stand if the attribute lookup does not supply a
            // value.
            horizontalSpacingParam = -1;
            verticalSpacingParam = -1;
            newLine = false;
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try {
                horizontalSpacingParam = a.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, -1);
                verticalSpacingParam = a.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing, -1);
                newLine = a.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams lp) {
            super(lp);
        }
    }


    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height carry over from the given params; spacing overrides and newLine
        // return to their defaults.
        FlowLayout.LayoutParams original = new FlowLayout.LayoutParams(p);
        original.horizontalSpacingParam = -1;
        original.verticalSpacingParam = -1;
        original.newLine = false;
        return original;
    }
}
