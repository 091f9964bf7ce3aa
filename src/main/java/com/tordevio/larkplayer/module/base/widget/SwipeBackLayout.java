/*
 * Hands touch events to a ViewDragHelper, and its DragCallback decides capture, clamping and the
 * release target along the single edge chosen at capture. Each new position goes to
 * progressTracker. After a release, computeScroll steps the settle animation frame by frame and
 * sets scrimOpacity from scrollPercent. While the helper is not idle, drawChild paints edge
 * shadows and a scrim over the uncovered area. setContentView must be called first, because
 * capture, layout and drawing act only on contentView.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;

import app.core.BiometricPromptHelper;
import app.core.SwipeBackListener;
import app.core.SwipeListener;

/**
 * Holds one content view that the user can drag away from a tracked edge. While it moves, the
 * progress goes to the swipe listeners; a drag past the threshold, or a fling away, settles the
 * content off screen.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * These equal ViewDragHelper's bit flags, so they can be OR-ed together and passed straight to
     * setEdgeTrackingEnabled.
     */
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;
    /**
     * A release with zero velocity finishes the swipe only when scrollPercent is above this
     * fraction.
     */
    private static final float DEFAULT_SCROLL_THRESHOLD = 0.3f;
    /**
     * Extra pixels past the content and its shadow, so the settled content ends fully off screen.
     */
    private static final int OVERSCROLL_DISTANCE = 10;
    private static final int FULL_ALPHA = 255;

    public final ViewDragHelper dragHelper;
    /**
     * It is given this layout as its target, is marked notStarted on each capture, and gets
     * onSwipeProgress for every position change.
     */
    public final BiometricPromptHelper progressTracker = new BiometricPromptHelper(0);
    public ArrayList<SwipeListener> swipeListeners;
    public View contentView;
    /**
     * This is the offset at which onLayout places the content; it is 0,0 unless a caller sets it.
     */
    public int contentLeft;
    public int contentTop;
    public float scrollPercent;
    public float scrollThreshold = DEFAULT_SCROLL_THRESHOLD;
    /**
     * This is the single edge picked in tryCaptureView. It drives clamping, the release target and
     * the scrim clip.
     */
    public int trackingEdge;
    /**
     * This is the set of edges allowed to start a drag, and it may hold several bits; shadows are
     * drawn for each bit set.
     */
    public int edgeFlag = EDGE_LEFT;
    public int edgeMode;
    /**
     * When false, both touch hooks return false, so the layout neither intercepts nor consumes
     * gestures.
     */
    public boolean enabled = true;
    public Drawable shadowLeft;
    public Drawable shadowRight;
    public Drawable shadowBottom;
    /**
     * The default alpha is 0x99 (153); drawScrim scales it by scrimOpacity.
     */
    public int scrimColor = 0x99000000;
    public float scrimOpacity;
    /**
     * This is true only inside onLayout, where requestLayout uses it to drop layout requests
     * raised by the layout pass itself.
     */
    public boolean inLayout;
    public SwipeBackListener dispatchTouchEventListener;
    /**
     * This rect is reused by drawShadow so that drawing allocates nothing.
     */
    private final Rect tmpRect = new Rect();

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        progressTracker.target = this;
        // Each shadow is 12dp deep.
        int shadowSize = (int) (getResources().getDisplayMetrics().density * 12);
        shadowLeft = shadow(GradientDrawable.Orientation.RIGHT_LEFT, shadowSize, 1);
        shadowRight = shadow(GradientDrawable.Orientation.LEFT_RIGHT, shadowSize, 1);
        shadowBottom = shadow(GradientDrawable.Orientation.TOP_BOTTOM, 1, shadowSize);
        // ViewDragHelper takes this in pixels per second, as 400dp/s. Slower releases report
        // velocity 0 and fall back to the threshold check.
        float minVelocity = getResources().getDisplayMetrics().density * 400;
        dragHelper.setMinVelocity(minVelocity);
        setEdgeTrackingEnabled(EDGE_LEFT);
    }

    private static Drawable shadow(GradientDrawable.Orientation orientation, int width, int height) {
        // The gradient runs from 20% black to clear, darkest next to the content; for the left
        // edge (RIGHT_LEFT) the dark end is on the right.
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{0x33000000, 0x00000000});
        // The set size becomes the intrinsic size that drawShadow and onViewReleased read; the
        // other side is 1 because the bounds stretch it.
        drawable.setSize(width, height);
        return drawable;
    }

    public void setContentView(View view) {
        // contentView must match the added child, since drawChild and tryCaptureView compare
        // against it.
        addView(view);
        contentView = view;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        edgeFlag = edgeFlags;
        // The helper must get the same flags, or isEdgeTouched never reports these edges.
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Mode 0 captures a drag only when it starts at a tracked edge; mode 1 captures it anywhere on
     * the content.
     */
    public void setEdgeMode(int mode) {
        edgeMode = mode;
    }

    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    public void setOnDispatchTouchEventListener(SwipeBackListener listener) {
        dispatchTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees every event before normal dispatch, including ones this layout later
        // intercepts.
        if (dispatchTouchEventListener != null) {
            dispatchTouchEventListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        // An ArrayIndexOutOfBoundsException from the helper counts as not intercepting, so the
        // event still reaches the children.
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        // Returning true keeps the rest of the gesture coming here.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        inLayout = true;
        if (contentView != null) {
            // Only the content view is placed, at its measured size shifted by contentLeft and
            // contentTop; other children are not laid out here.
            contentView.layout(contentLeft, contentTop, contentLeft + contentView.getMeasuredWidth(),
                    contentTop + contentView.getMeasuredHeight());
        }
        inLayout = false;
    }

    @Override
    public void requestLayout() {
        // Requests raised while inLayout is set are dropped, so laying out the content cannot
        // schedule another pass.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawContent = child == contentView;
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // The shadow and scrim are drawn only over the content, only while opacity is above zero
        // and a drag or settle is running.
        if (drawContent && scrimOpacity > 0 && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            drawShadow(canvas, child);
            drawScrim(canvas, child);
        }
        return ret;
    }

    private void drawScrim(Canvas canvas, View child) {
        // The unsigned shift keeps the alpha byte from sign-extending. With 0x99000000 and opacity
        // 0.4, baseAlpha 153 becomes alpha 61, and the RGB stays unchanged.
        int baseAlpha = (scrimColor & 0xff000000) >>> 24;
        int alpha = (int) (baseAlpha * scrimOpacity);
        int color = alpha << 24 | (scrimColor & 0xffffff);
        // The clip limits the scrim to the area the content has uncovered: left of it, right of
        // it, or below it when it moves up.
        if ((trackingEdge & EDGE_LEFT) != 0) {
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
        } else if ((trackingEdge & EDGE_RIGHT) != 0) {
            canvas.clipRect(child.getRight(), 0, getRight(), getHeight());
        } else if ((trackingEdge & EDGE_BOTTOM) != 0) {
            canvas.clipRect(child.getLeft(), child.getBottom(), getRight(), getHeight());
        }
        canvas.drawColor(color);
    }

    private void drawShadow(Canvas canvas, View child) {
        Rect childRect = tmpRect;
        child.getHitRect(childRect);
        // The alpha fades with scrimOpacity; 0.5 gives 127.
        int alpha = (int) (scrimOpacity * FULL_ALPHA);
        if ((edgeFlag & EDGE_LEFT) != 0) {
            // The left shadow sits just outside the content's left side, as wide as its intrinsic
            // width and as tall as the content.
            shadowLeft.setBounds(childRect.left - shadowLeft.getIntrinsicWidth(), childRect.top, childRect.left, childRect.bottom);
            shadowLeft.setAlpha(alpha);
            shadowLeft.draw(canvas);
        }
        if ((edgeFlag & EDGE_RIGHT) != 0) {
            shadowRight.setBounds(childRect.right, childRect.top, childRect.right + shadowRight.getIntrinsicWidth(), childRect.bottom);
            shadowRight.setAlpha(alpha);
            shadowRight.draw(canvas);
        }
        if ((edgeFlag & EDGE_BOTTOM) != 0) {
            shadowBottom.setBounds(childRect.left, childRect.bottom, childRect.right, childRect.bottom + shadowBottom.getIntrinsicHeight());
            shadowBottom.setAlpha(alpha);
            shadowBottom.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        // The scrim fades as the swipe grows; a scrollPercent of 0.3 gives opacity 0.7.
        scrimOpacity = 1 - scrollPercent;
        // Each call moves the settling view one step, and another frame is posted until the helper
        // reports it has settled.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View view, int pointerId) {
            // Mode 1 captures anywhere. Otherwise the pointer must be down at one of the edges in
            // edgeFlag.
            boolean captured = edgeMode == 1 || dragHelper.isEdgeTouched(edgeFlag, pointerId);
            if (captured) {
                // The edges are tried in the order left, right, bottom. In mode 1 the first
                // enabled edge wins; bottom needs no touch check, because capture already passed.
                if ((edgeFlag & EDGE_LEFT) != 0 && (edgeMode == 1 || dragHelper.isEdgeTouched(EDGE_LEFT, pointerId))) {
                    trackingEdge = EDGE_LEFT;
                } else if ((edgeFlag & EDGE_RIGHT) != 0 && (edgeMode == 1 || dragHelper.isEdgeTouched(EDGE_RIGHT, pointerId))) {
                    trackingEdge = EDGE_RIGHT;
                } else if ((edgeFlag & EDGE_BOTTOM) != 0) {
                    trackingEdge = EDGE_BOTTOM;
                }
                progressTracker.notStarted = true;
            }
            // The tracking fields above are set for any child touched, but only contentView is
            // captured.
            return captured && view == contentView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // The returned value is the edge bits, not pixels. A nonzero value lets the helper
            // accept horizontal drags, and zero blocks them.
            return edgeFlag & (EDGE_LEFT | EDGE_RIGHT);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return edgeFlag & EDGE_BOTTOM;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // Every move, whether by finger or by settling, is reported with its new position.
            progressTracker.onSwipeProgress(left, top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int childWidth = releasedChild.getWidth();
            int childHeight = releasedChild.getHeight();
            int left = 0;
            int top = 0;
            if ((trackingEdge & EDGE_LEFT) != 0) {
                // Here && binds tighter than ||: a rightward fling finishes, a leftward one
                // returns to 0, and zero velocity uses the threshold. With width 1080, a 36px
                // shadow and 10 overscroll, the target is 1126.
                left = xvel > 0 || xvel == 0 && scrollPercent > scrollThreshold
                        ? childWidth + shadowLeft.getIntrinsicWidth() + OVERSCROLL_DISTANCE : 0;
            } else if ((trackingEdge & EDGE_RIGHT) != 0) {
                // This mirrors the left case: a leftward fling or passing the threshold settles at
                // the negative width plus shadow plus overscroll.
                left = xvel < 0 || xvel == 0 && scrollPercent > scrollThreshold
                        ? -(childWidth + shadowRight.getIntrinsicWidth() + OVERSCROLL_DISTANCE) : 0;
            } else if ((trackingEdge & EDGE_BOTTOM) != 0) {
                // For the bottom edge the content leaves upward, so an upward fling (negative
                // yvel) finishes the swipe.
                top = yvel < 0 || yvel == 0 && scrollPercent > scrollThreshold
                        ? -(childHeight + shadowBottom.getIntrinsicHeight() + OVERSCROLL_DISTANCE) : 0;
            }
            // Settling starts here, and invalidate makes computeScroll drive it.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if ((trackingEdge & EDGE_LEFT) != 0) {
                // The content may only move right, up to its own width: -20 becomes 0, and 1500
                // becomes 1080 for width 1080.
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            if ((trackingEdge & EDGE_RIGHT) != 0) {
                // The content may only move left, down to minus its width.
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            // The bottom edge allows no horizontal motion.
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if ((trackingEdge & EDGE_BOTTOM) != 0) {
                // The content may only move up, as far as minus its height.
                return Math.min(0, Math.max(top, -child.getHeight()));
            }
            return 0;
        }
    }
}
