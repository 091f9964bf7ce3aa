/*
 * Suppresses layout of a container while a transition runs: start and resume turn suppression on,
 * and pause and cancel turn it off. Cancel also sets a flag so that end skips a second release.
 * End always removes this listener from the transition, so the instance stops receiving events
 * after one run.
 */
package app.core;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class GroupVisibilityListener extends TransitionListenerAdapter {
    public final ViewGroup container;
    public boolean cancelled;

    public GroupVisibilityListener(ViewGroup viewGroup) {
        this.container = viewGroup;
        this.cancelled = false;
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        this.container.suppressLayout(false);
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        this.container.suppressLayout(true);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        this.container.suppressLayout(false);
        this.cancelled = true;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (!this.cancelled) {
            this.container.suppressLayout(false);
        }
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        this.container.suppressLayout(true);
    }
}
