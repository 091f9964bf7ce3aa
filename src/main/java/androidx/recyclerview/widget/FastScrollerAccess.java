/*
 * Exposes a FastScroller's animation state and show/hide animator to code outside the package.
 * Each call takes the scroller as Object and casts it, so an argument of another type throws
 * ClassCastException.
 */
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

/**
 * Reaches a RecyclerView FastScroller's show/hide animation state, which the library keeps
 * package-private.
 */
public final class FastScrollerAccess {
    private FastScrollerAccess() {
    }

    public static int getAnimationState(Object fastScroller) {
        return ((FastScroller) fastScroller).mAnimationState;
    }

    public static void setAnimationState(Object fastScroller, int state) {
        ((FastScroller) fastScroller).mAnimationState = state;
    }

    public static ValueAnimator getShowHideAnimator(Object fastScroller) {
        return ((FastScroller) fastScroller).mShowHideAnimator;
    }
}
