package app.core;

import android.view.ViewGroup;

import androidx.transition.Transition;

public final class GroupVisibilityListener extends TransitionListenerAdapter {
    public final ViewGroup container;
    public boolean cancelled;

    public GroupVisibilityListener(ViewGroup viewGroup) {
        this.container = viewGroup;
        this.cancelled = false;
    }

    @Override
    public final void onTransitionPause() {
        ViewGroupUtils.suppressLayout(this.container, false);
    }

    @Override
    public final void onTransitionCancel() {
        ViewGroupUtils.suppressLayout(this.container, false);
        // Layout has already been unsuppressed here, so onTransitionEnd skips doing it again.
        this.cancelled = true;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (!this.cancelled) {
            ViewGroupUtils.suppressLayout(this.container, false);
        }
        transition.w(this);
    }

    @Override
    public final void onTransitionStart() {
        // Layout stays suppressed while the transition runs, until pause, cancel or end releases
        // it.
        ViewGroupUtils.suppressLayout(this.container, true);
    }
}
