/*
 * Drives a predictive-back animation for a view anchored to one horizontal side. updateProgress
 * scales the view as the back gesture advances. It pins the anchored edge and counter-scales each
 * direct child so the content is not stretched. startAnimation slides the view fully off its
 * anchored edge once the back is committed. cancelBackAnimation springs the scales back, but only
 * while a back event is held. The view, backEvent, interpolator and the short, medium and fast
 * durations all come from the MotionController base.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;

public final class BackSideAnimation extends MotionController {
    /**
     * Maximum travel in pixels, read from Material dimension resources. updateProgress divides
     * these by the view's current size to turn them into scale deltas, so the visible movement
     * stays the same whatever the view's size.
     */
    public final float distanceY;
    public final float growDistanceX;
    public final float shrinkDistanceX;

    public BackSideAnimation(final View view) {
        super(view);
        final Resources resources = view.getResources();
        this.shrinkDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.distanceY = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    /**
     * Clears backEvent before animating, so a second call, or a call with no gesture in progress,
     * does nothing. It resets the view's X and Y scale and each direct child's Y scale to 1 over
     * fastDuration.
     */
    public final void cancelBackAnimation() {
        final BackEventCompat backEvent = this.backEvent;
        this.backEvent = null;
        if (backEvent == null) {
            return;
        }
        final AnimatorSet set = new AnimatorSet();
        final View view = this.view;
        set.playTogether(new Animator[] {
                ObjectAnimator.ofFloat(view, View.SCALE_X, new float[] { 1.0f }),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[] { 1.0f })
        });
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                set.playTogether(new Animator[] { ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[] { 1.0f }) });
            }
        }
        set.setDuration(this.fastDuration);
        set.start();
    }

    public final void startAnimation(final BackEventCompat backEvent, final int gravity, final AnimatorListenerAdapter listenerAdapter, final ValueAnimator.AnimatorUpdateListener updateListener) {
        // BackEventCompat reports edge 0 for a swipe that starts at the left edge.
        final boolean leftEdge = backEvent.getSwipeEdge() == 0;
        final View view = this.view;
        // Gravity is first made absolute with the view's layout direction, then masked with 0x3.
        // LEFT (3) stays 3, while RIGHT (5) becomes 1, so only a left anchor gives 3.
        final int horizontalGravity = (GravityUtils.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(view)) & 0x3);
        boolean isLeft = true;
        if (horizontalGravity != 3) {
            isLeft = false;
        }
        // Uses the scaled width, because the view may still be shrunk or grown from
        // updateProgress. Example: width 300, scaleX 0.9 and margin 16 give 286, so a
        // left-anchored view moves to translationX -286 and ends just past its edge.
        final float scaledWidth = view.getScaleX() * view.getWidth();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int margin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            if (isLeft) {
                margin = marginLayoutParams.leftMargin;
            }
            else {
                margin = marginLayoutParams.rightMargin;
            }
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[] { (isLeft ? -1 : 1) * (scaledWidth + margin) });
        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }
        animator.setInterpolator(new FastOutSlowInInterpolator());
        // Duration is interpolated from mediumDuration at progress 0 to shortDuration at progress
        // 1. Example: progress 0.5 gives their midpoint, so a gesture that has gone further
        // finishes in a time closer to shortDuration.
        animator.setDuration(AnimationUtils.lerp(this.mediumDuration, this.shortDuration, backEvent.getProgress()));
        animator.addListener(new BackFinishListener(this, leftEdge, gravity));
        animator.addListener(listenerAdapter);
        animator.start();
    }

    public final void updateProgress(final int gravity, final float progress, final boolean leftEdge) {
        final float interpolation = this.interpolator.getInterpolation(progress);
        final View view = this.view;
        final int horizontalGravity = GravityUtils.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(view)) & 0x3;
        boolean isLeft = true;
        if (horizontalGravity != 3) {
            isLeft = false;
        }
        // The view grows when the swipe comes from the same side the view is anchored to, and
        // shrinks otherwise.
        final boolean growing = isLeft == leftEdge;
        final int width = view.getWidth();
        final int height = view.getHeight();
        // Skips views that have not been laid out, since the width and height below are divisors.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Example: growDistanceX 24 over width 240 gives a growScaleX of 0.1, the most the X scale
        // can gain at full progress.
        final float shrinkScaleX = this.shrinkDistanceX / width;
        final float growScaleX = this.growDistanceX / width;
        final float scaleYDelta = this.distanceY / height;
        // Pivots on the anchored edge so that edge stays still while the opposite edge moves.
        view.setPivotX(isLeft ? 0.0f : width);
        final float scaleXDelta = AnimationUtils.lerp(0.0f, growing ? growScaleX : -shrinkScaleX, interpolation);
        final float scaleX = 1.0f + scaleXDelta;
        view.setScaleX(scaleX);
        // Height always shrinks, whichever edge the swipe starts from, by up to distanceY pixels.
        final float scaleY = 1.0f - AnimationUtils.lerp(0.0f, scaleYDelta, interpolation);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final View child = viewGroup.getChildAt(i);
                final float pivotX;
                if (isLeft) {
                    // Both branches express a parent edge in the child's own coordinates. For a
                    // left anchor the expression reduces to width - child.getLeft(), which is the
                    // parent's right edge. Otherwise -child.getLeft() is the parent's left edge.
                    // The pivot Y is the parent's top edge.
                    pivotX = width - child.getRight() + child.getWidth();
                }
                else {
                    pivotX = -child.getLeft();
                }
                child.setPivotX(pivotX);
                child.setPivotY(-child.getTop());
                // Example: scaleXDelta 0.1 makes the parent 1.1 wide and the child 0.9, a net of
                // about 0.99. With scaleY 0.95 the child's Y scale is 1.1 / 0.95 × 0.9 ≈ 1.042,
                // matching the net X scale after the parent's 0.95.
                final float childScaleX;
                if (growing) {
                    childScaleX = 1.0f - scaleXDelta;
                }
                else {
                    childScaleX = 1.0f;
                }
                // Counter-scale children so their content keeps its aspect ratio
                final float childScaleY = scaleY != 0.0f ? scaleX / scaleY * childScaleX : 1.0f;
                child.setScaleX(childScaleX);
                child.setScaleY(childScaleY);
            }
        }
    }
}
