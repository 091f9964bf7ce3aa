package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.material.progressindicator.AnimatorDurationScaleProvider;

import java.util.ArrayList;

/**
 * A drawable that shows and hides itself with an animation; alpha is the alpha that it draws with.
 */
public abstract class AnimatedTransitionOwner extends Drawable {
    public int alpha;
    /** The paint that the drawable draws with. */
    public final Paint paint = new Paint();
    /** Reads the system's animator duration scale. */
    public AnimatorDurationScaleProvider animatorScaleHolder = new AnimatorDurationScaleProvider();
    /** The callbacks told when a show or hide animation starts and ends; null until one is added. */
    public ArrayList listeners;
    /** While set, the callbacks are not told. */
    public boolean listenersSuppressed;
    public Context context;
    public ProgressIndicatorSpec baseSpec;
    /** How far the show (0 to 1) or hide (1 to 0) animation has grown the drawable. */
    public float growFraction;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;

    public AnimatedTransitionOwner() {
    }

    public AnimatedTransitionOwner(Context context, ProgressIndicatorSpec baseSpec) {
        this.context = context;
        this.baseSpec = baseSpec;
        setAlpha(255);
    }

    private void maybeInitializeAnimators() {
        if (this.showAnimator == null) {
            this.showAnimator = growAnimator(0.0F, 1.0F);
            this.showAnimator.addListener(new StateAnimatorListener(this, 0));
        }
        if (this.hideAnimator == null) {
            this.hideAnimator = growAnimator(1.0F, 0.0F);
            this.hideAnimator.addListener(new StateAnimatorListener(this, 1));
        }
    }

    private ValueAnimator growAnimator(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(500L);
        animator.addUpdateListener(a -> {
            this.growFraction = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        return animator;
    }

    /** Ends (or cancels) the animator without telling the callbacks. */
    private void endQuietly(ValueAnimator animator, boolean cancel) {
        boolean suppressed = this.listenersSuppressed;
        this.listenersSuppressed = true;
        if (cancel) {
            animator.cancel();
        } else {
            animator.end();
        }
        this.listenersSuppressed = suppressed;
    }

    /** The grow fraction to draw with: 1 when the spec animates neither showing nor hiding. */
    public float getFraction() {
        if (!this.baseSpec.isShowAnimationEnabled() && !this.baseSpec.isHideAnimationEnabled()) {
            return 1.0F;
        }
        return this.growFraction;
    }

    public boolean isRunning() {
        return (this.showAnimator != null && this.showAnimator.isRunning())
                || (this.hideAnimator != null && this.hideAnimator.isRunning());
    }

    /**
     * Shows or hides the drawable, through the show or hide animation when animate is set and the
     * spec enables it. Returns whether the visibility changed.
     */
    public boolean setVisibleAnimated(boolean visible, boolean restart, boolean animate) {
        maybeInitializeAnimators();
        if (!isVisible() && !visible) {
            return false;
        }
        ValueAnimator inAction = visible ? this.showAnimator : this.hideAnimator;
        ValueAnimator notInAction = visible ? this.hideAnimator : this.showAnimator;
        if (!animate) {
            if (notInAction.isRunning()) {
                endQuietly(notInAction, true);
            }
            if (inAction.isRunning()) {
                inAction.end();
            } else {
                endQuietly(inAction, false);
            }
            return super.setVisible(visible, false);
        }
        if (inAction.isRunning()) {
            return false;
        }
        boolean changed = !visible || super.setVisible(visible, false);
        if (!(visible ? this.baseSpec.isShowAnimationEnabled() : this.baseSpec.isHideAnimationEnabled())) {
            endQuietly(inAction, false);
            return changed;
        }
        if (restart || !inAction.isPaused()) {
            inAction.start();
        } else {
            inAction.resume();
        }
        return changed;
    }

    /**
     * Ends a hide animation: the drawable becomes invisible without starting another animation.
     */
    public static void finishAnimation(AnimatedTransitionOwner owner) {
        owner.hideWithoutAnimation();
    }

    private void hideWithoutAnimation() {
        super.setVisible(false, false);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
