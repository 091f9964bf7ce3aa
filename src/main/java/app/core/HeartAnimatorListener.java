package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a view when its fade-in starts (kind 1) and hides it when its fade-out ends (kind 2).
 */
public final class HeartAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;

    public HeartAnimatorListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 1) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
