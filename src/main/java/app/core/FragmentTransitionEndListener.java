/*
 * Finishes a fragment view animation. When the animation ends, the container ends its transition
 * on the view, an adding operation applies its final state to the view, and the effect is marked
 * complete. All inputs are fixed at construction.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View transitionView;
    public final boolean isAdding;
    public final androidx.fragment.app.SpecialEffectsController.Operation fragment;
    public final androidx.fragment.app.SpecialEffectsController.Effect transitionCallback;

    public FragmentTransitionEndListener(ViewGroup container, View transitionView, boolean isAdding, androidx.fragment.app.SpecialEffectsController.Operation fragment, androidx.fragment.app.SpecialEffectsController.Effect transitionCallback) {
        super();
        this.container = container;
        this.transitionView = transitionView;
        this.isAdding = isAdding;
        this.fragment = fragment;
        this.transitionCallback = transitionCallback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        ViewGroup container = this.container;
        View view = this.transitionView;
        // Ending the transition first releases the view from the container's transitioning set.
        // applyState then sets the view's final visibility or removes it.
        container.endViewTransition(view);
        boolean transitioning = this.isAdding;
        androidx.fragment.app.SpecialEffectsController.Operation fragment = this.fragment;
        // Done only for adding operations; otherwise the view keeps whatever state the animation
        // left it in.
        if (transitioning) {
            fragment.getFinalState().applyState(view, container);
        }
        androidx.fragment.app.DefaultSpecialEffectsControllerAccess.completeAnimationEffect(this.transitionCallback);
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(fragment);
        }
    }
}
