/*
 * Reacts to animator callbacks for a storage guide fragment. The kind chosen at construction picks
 * the reaction, and any unmatched kind falls through to the no-op defaults of
 * AnimatorListenerAdapter. Kinds 0 and 1 link two animations: on cancel they set a fragment flag,
 * and on end they start the exit or enter animator only while that flag is still false. Because
 * Animator.cancel calls onAnimationEnd after onAnimationCancel, cancelling suppresses the chained
 * animation. Kinds 2, 4 and 5 make a step layout visible when the animation starts, and kinds 3
 * and 6 hide a step layout when it ends.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.tordevio.larkvideo.fragment.AndUStorageGuideFragment;

public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final AndUStorageGuideFragment fragment;

    @Override
    public final void onAnimationCancel(Animator animator) {
        int kind = this.kind;
        AndUStorageGuideFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                // Setting this before the end callback runs stops the exit animator from starting.
                fragment.setViewReady(true);
                return;
            case 1:
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                // Blocks the enter animator that onAnimationEnd would otherwise start.
                fragment.setAnimating(true);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        AndUStorageGuideFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                if (!fragment.isViewReady()) {
                    AnimatorSet set = fragment.getExitAnimator();
                    if (set != null) {
                        set.start();
                    }
                }
                return;
            case 1:
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                if (!fragment.isAnimating()) {
                    AnimatorSet set = fragment.getEnterAnimator();
                    if (set != null) {
                        set.start();
                    }
                }
                return;
            case 3: {
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                View step1Layout = fragment.getStep1Layout();
                if (step1Layout != null) {
                    // Step 1 is made fully transparent and then GONE (8), so it leaves no space.
                    step1Layout.setAlpha(0.0F);
                }
                View layout = fragment.getStep1Layout();
                if (layout != null) {
                    layout.setVisibility(8);
                }
                return;
            }
            case 6: {
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                View step2Layout = fragment.getStep2Layout();
                if (step2Layout != null) {
                    // 8 is View.GONE.
                    step2Layout.setVisibility(8);
                }
                return;
            }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
        AndUStorageGuideFragment fragment = this.fragment;
        switch (kind) {
            case 2: {
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                View step1Layout = fragment.getStep1Layout();
                if (step1Layout != null) {
                    // Step 1 becomes VISIBLE (0) at alpha 0.
                    step1Layout.setVisibility(0);
                }
                View layout = fragment.getStep1Layout();
                if (layout != null) {
                    layout.setAlpha(0.0F);
                }
                return;
            }
            case 4: {
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                View step3Layout = fragment.getStep3Layout();
                if (step3Layout != null) {
                    // 0 is View.VISIBLE.
                    step3Layout.setVisibility(0);
                }
                return;
            }
            case 5: {
                if (animator == null) {
                    Intrinsics.throwParameterIsNullNPE("animation");
                    throw null;
                }
                View step2Layout = fragment.getStep2Layout();
                if (step2Layout != null) {
                    step2Layout.setVisibility(0);
                }
                return;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public FragmentAnimatorListener(AndUStorageGuideFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
