/*
 * Half-circle indicator that grows in and out by scaling from one edge. An inner view fills the
 * layout and carries the normal or selected background; for Direction.DOWN it is turned 180
 * degrees and the pivot sits at the top edge, otherwise at the bottom edge. setCurrentScale
 * applies one factor to both axes and records it, and getStableHeight reports a height only once
 * that factor reaches 1.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import app.core.Direction;
import app.core.ScaleProperty;
import app.core.UpdateTask;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class SemiCircleView extends RelativeLayout {

    public Direction direction;
    public float scale = 0;
    public int selectedBgRes = R.drawable.window_semicircle_bg_selected;
    public int normalBgRes = R.drawable.window_semicircle_bg;

    public View indicatorView;
    public ObjectAnimator animator;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(1.2f);

    public SemiCircleView(Context context) {
        super(context);
        initView();
    }

    public SemiCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SemiCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public int getStableHeight() {
        // While it is still growing or collapsed, the height counts as 0, so callers only see the
        // full height.
        if (scale >= 1) {
            return getHeight();
        } else {
            return 0;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // After inflation the view starts fully collapsed on the vertical axis.
        setScaleY(0);
        setScaleY(0);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pivot follows the direction current at the last size change; DOWN grows from the top
        // edge, others from the bottom.
        if (direction == Direction.DOWN) {
            setPivotX(getMeasuredWidth() / 2);
            setPivotY(0);
        } else {
            setPivotX(getMeasuredWidth() / 2);
            setPivotY(getMeasuredHeight());
        }
    }

    public final void initView() {
        indicatorView = new View(getContext());
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicatorView.setLayoutParams(linearParams);
        // Index 0 puts the indicator behind any children added later.
        addView(indicatorView, 0);

        // Sets UP as the default, so the indicator is upright until setDirection is called again.
        setDirection(Direction.UP);
    }

    public void setNormalBgId(@DrawableRes int normalBgId) {
        this.normalBgRes = normalBgId;
    }

    public void setSelectedBgId(@DrawableRes int selectedBgId) {
        this.selectedBgRes = selectedBgId;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        if (direction == Direction.DOWN) {
            indicatorView.setRotation(180);
        } else {
            indicatorView.setRotation(0);
        }
    }

    public float getCurrentScale() {
        return scale;
    }

    public void setCurrentScale(float scale) {
        this.scale = scale;
        invalidate();
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            // Only the indicator's background changes; the resource ids can be swapped through the
            // two setters.
            indicatorView.setBackgroundResource(selectedBgRes);
        } else {
            indicatorView.setBackgroundResource(normalBgRes);
        }
    }

    public final ScaleProperty scaleProperty = new ScaleProperty(this, "scale", 2);
    public final UpdateTask viewRunnable = new UpdateTask(16, this);
}
