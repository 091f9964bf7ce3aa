package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a removed item's fade-out: it reports the removal's start and end to the animator, and
 * gives the view its alpha back once the fade ends.
 */
public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    public final TranslateItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animation;
    public final View view;

    public RemoveAnimationListener(TranslateItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.animator.dispatchRemoveStarting(this.holder);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animation.setListener(null);
        this.view.setAlpha(1.0f);
        this.animator.dispatchRemoveFinished(this.holder);
        this.animator.mRemoveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
