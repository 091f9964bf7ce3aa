package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

/**
 * On animation end, finishes the view transition, applies state when adding, then signals the
 * callback.
 */
public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View transitionView;
    public final boolean isAdding;
    public final androidx.fragment.app.y fragment;
    public final androidx.fragment.app.d transitionCallback;

    public FragmentTransitionEndListener(ViewGroup container, View transitionView, boolean isAdding, androidx.fragment.app.y fragment, androidx.fragment.app.d transitionCallback) {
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
        // The container's held transition for the view ends before any state change or callback.
        container.endViewTransition(view);
        boolean transitioning = this.isAdding;
        androidx.fragment.app.y fragment = this.fragment;
        // State is applied only for an adding transition.
        if (transitioning) {
            StringFormats.applyState(fragment.a, view);
        }
        // Always signalled, after any state has been applied.
        this.transitionCallback.a();
        // 2 is Log.VERBOSE.
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(fragment);
        }
    }
}
