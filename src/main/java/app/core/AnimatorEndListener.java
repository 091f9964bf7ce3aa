/*
 * Animator listener that acts only when an animation ends, choosing one of three targets by a
 * fixed kind code. Kind 0 hides a web progress bar once it is full. Kind 1 collapses a semicircle
 * view. Any other kind restarts a storage guide animation. The start, repeat and cancel callbacks
 * do nothing. The target passed to the constructor must match its kind, or the cast in
 * onAnimationEnd fails.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.tordevio.larkplayer.feature.web.widget.WebViewProgressBar;
import com.tordevio.larkplayer.module.base.widget.SemiCircleView;
import com.tordevio.v4.gui.fragment.StorageGuideFragment;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    /**
     * Picks the branch in onAnimationEnd; target must be of the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public AnimatorEndListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 0: {
                final WebViewProgressBar webViewProgressBar = (WebViewProgressBar)this.target;
                // Hides the bar (8 is View.GONE) only when progress equals max; a bar that is
                // still loading stays visible.
                if (webViewProgressBar.getProgress() == webViewProgressBar.getMax()) {
                    webViewProgressBar.setVisibility(8);
                    break;
                }
                break;
            }
            // Although written before case 1, default runs only for kinds other than 0 and 1.
            default: {
                final StorageGuideFragment storageGuideFragment = (StorageGuideFragment)this.target;
                final AnimatorSet animatorSet = storageGuideFragment.animatorSet;
                SystemUtils.isDebugLoggerEnabled();
                // While the fragment still holds an animator set, the finished animator starts
                // again, forming a loop; once the set is null, its listeners are removed, so the
                // loop ends.
                if (storageGuideFragment.animatorSet == null) {
                    animator.removeAllListeners();
                    return;
                }
                animator.start();
                break;
            }
            case 1: {
                final SemiCircleView semiCircleView = (SemiCircleView)this.target;
                final Animator animator2 = semiCircleView.animator;
                // A view at scale 1 with a live animator is reset to scale 0 and its animator
                // detached and cancelled, so the check below hides it.
                if (semiCircleView.scale == 1.0f && animator2 != null) {
                    semiCircleView.scale = 0.0f;
                    animator2.removeAllListeners();
                    semiCircleView.animator.cancel();
                    semiCircleView.animator = null;
                    semiCircleView.setScaleX(0.0f);
                    semiCircleView.setScaleY(0.0f);
                }
                if (semiCircleView.scale == 0.0f) {
                    semiCircleView.setVisibility(8);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
