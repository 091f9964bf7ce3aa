/*
 * When the animation ends, it posts a FragmentRunnable in mode 0 with itself to the container. The
 * follow-up work on the special-effects operation, the view and the object then runs from the
 * container's message queue, not inside the animation callback. With verbose FragmentManager
 * logging on, the start and end callbacks only build the operation's string. Repeats are ignored.
 */
package app.core;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.SpecialEffectsController;

import java.util.Objects;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final SpecialEffectsController.Operation fragmentManager;
    public final ViewGroup container;
    public final View fragmentView;
    public final Object fragment;

    public FragmentAnimationListener(View view, ViewGroup viewGroup, Object dVar, SpecialEffectsController.Operation yVar) {
        this.fragmentManager = yVar;
        this.container = viewGroup;
        this.fragmentView = view;
        this.fragment = dVar;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.container.post(new FragmentRunnable(0, this));
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(this.fragmentManager);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(this.fragmentManager);
        }
    }
}
