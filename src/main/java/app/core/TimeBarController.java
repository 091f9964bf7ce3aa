/*
 * Drives a player control view through its states with animations. The show and hide sets play
 * fades of the centre controls together with vertical slides of the time bar and bottom bar. Their
 * listeners and setState record the state, set the view's visibility and notify the view's
 * listeners. Two value animators slide the overflow container in and out through animateOverflow.
 * Each lookup may find no view, so the alpha and overflow helpers check each view for null.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewAccess;
import androidx.media3.ui.R;

import java.util.ArrayList;

/**
 * Moves a player control view between its states (0 all bars shown, 1 only the progress bar,
 * 2 none, 3 hiding, 4 showing) with slide and fade animations, and fits its buttons into the
 * width: those that don't fit go to the overflow container. visible is the minimal mode, where
 * only the basic controls stay.
 */
public final class TimeBarController {
    /**
     * This is the PlayerControlView itself. setState hides it in state 2 and shows it again on
     * leaving 2.
     */
    public final View rootView;
    public final View controlsBackground;
    public final View playButton;
    public final ViewGroup bottomBar;
    public final ViewGroup minimalControls;
    public final ViewGroup primaryContainer;
    public final ViewGroup secondaryContainer;
    public final View pendingView;
    public final View leadingView;
    public final View timeBar;
    public final View overflowButton;
    /**
     * Fades the centre controls and slides both bars down by progressOnly, so the progress bar
     * stays in sight.
     */
    public final AnimatorSet hideMainBarAnimator;
    /**
     * Continues from progressOnly to the full bar height without a fade, because the controls have
     * already faded.
     */
    public final AnimatorSet timeoutAnimator;
    /**
     * Goes from fully shown to no bars in one step.
     */
    public final AnimatorSet hideAnimator;
    public final AnimatorSet showAnimator;
    public final ValueAnimator expandAnimator;
    public final ValueAnimator collapseAnimator;
    /** Shows all bars again once a hide animation that ran meanwhile has ended. */
    public final Runnable updateAction = new ControlsUpdater(this, 2);
    /** Hides the controller after the progress bar has slid away. */
    public final Runnable hideRunnable = new ControlsUpdater(this, 4);
    public final ArrayList hideViews = new ArrayList();
    /**
     * The current state, 0 to 4, written only by setState.
     */
    public int animationMode;
    public boolean visible;
    public boolean hasPendingUpdate;

    public TimeBarController(PlayerControlView view) {
        this.rootView = view;
        this.controlsBackground = view.findViewById(R.id.exo_controls_background);
        this.playButton = view.findViewById(R.id.exo_center_controls);
        this.minimalControls = view.findViewById(R.id.exo_minimal_controls);
        this.bottomBar = view.findViewById(R.id.exo_bottom_bar);
        this.leadingView = view.findViewById(R.id.exo_time);
        this.timeBar = view.findViewById(R.id.exo_progress);
        this.primaryContainer = view.findViewById(R.id.exo_basic_controls);
        this.secondaryContainer = view.findViewById(R.id.exo_extra_controls);
        this.pendingView = view.findViewById(R.id.exo_extra_controls_scroll_view);
        this.overflowButton = view.findViewById(R.id.exo_overflow_show);

        // fadeOut is played by both hideMainBarAnimator and hideAnimator. fadeIn is played by
        // showAnimator.
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOut.addUpdateListener(animation -> setControlsAlpha((float) animation.getAnimatedValue()));
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeIn.addUpdateListener(animation -> setControlsAlpha((float) animation.getAnimatedValue()));

        Resources resources = view.getResources();
        // The progress bar stays in sight when only the bottom bar slides away.
        float progressOnly = resources.getDimension(R.dimen.exo_styled_bottom_bar_height) - resources.getDimension(R.dimen.exo_styled_progress_bar_height);
        // With a 60 px bottom bar and a 10 px progress bar, state 1 sits at 50 px and state 2 at
        // 60 px.
        float noBars = resources.getDimension(R.dimen.exo_styled_bottom_bar_height);

        this.hideMainBarAnimator = new AnimatorSet();
        // Every animation of this controller lasts 250 ms.
        this.hideMainBarAnimator.setDuration(250L);
        this.hideMainBarAnimator.addListener(new ControlViewAnimatorListener(this, view, 0));
        // play().with() starts the fade and both slides together.
        this.hideMainBarAnimator.play(fadeOut).with(ofTranslationY(0.0f, progressOnly, this.timeBar)).with(ofTranslationY(0.0f, progressOnly, this.bottomBar));

        this.timeoutAnimator = new AnimatorSet();
        this.timeoutAnimator.setDuration(250L);
        this.timeoutAnimator.addListener(new ControlViewAnimatorListener(this, view, 1));
        // Starts at progressOnly so that it picks up where hideMainBarAnimator stopped.
        this.timeoutAnimator.play(ofTranslationY(progressOnly, noBars, this.timeBar)).with(ofTranslationY(progressOnly, noBars, this.bottomBar));

        this.hideAnimator = new AnimatorSet();
        this.hideAnimator.setDuration(250L);
        this.hideAnimator.addListener(new ControlViewAnimatorListener(this, view, 2));
        this.hideAnimator.play(fadeOut).with(ofTranslationY(0.0f, noBars, this.timeBar)).with(ofTranslationY(0.0f, noBars, this.bottomBar));

        this.showAnimator = new AnimatorSet();
        this.showAnimator.setDuration(250L);
        this.showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Moving through state 4 makes the view visible again when it was hidden in state
                // 2, before any frame is drawn.
                setState(4);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setState(0);
            }
        });
        // Slides both bars up from fully hidden while the controls fade in.
        this.showAnimator.play(fadeIn).with(ofTranslationY(noBars, 0.0f, this.timeBar)).with(ofTranslationY(noBars, 0.0f, this.bottomBar));

        this.expandAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.expandAnimator.setDuration(250L);
        // Expanding runs the fraction from 0 to 1, and collapsing runs it back from 1 to 0.
        this.expandAnimator.addUpdateListener(animation -> animateOverflow((float) animation.getAnimatedValue()));
        this.collapseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.collapseAnimator.setDuration(250L);
        this.collapseAnimator.addUpdateListener(animation -> animateOverflow((float) animation.getAnimatedValue()));
    }

    private void setControlsAlpha(float alpha) {
        if (this.controlsBackground != null) {
            this.controlsBackground.setAlpha(alpha);
        }
        if (this.playButton != null) {
            this.playButton.setAlpha(alpha);
        }
        if (this.minimalControls != null) {
            this.minimalControls.setAlpha(alpha);
        }
    }

    /** Slides the overflow container in from the end as fraction goes from 0 to 1. */
    private void animateOverflow(float fraction) {
        if (this.pendingView != null) {
            // With a width of 300 and a fraction of 0.25, the offset is 225. At 1 the container
            // rests at 0. The cast drops any fraction of a pixel.
            this.pendingView.setTranslationX((int) (this.pendingView.getWidth() * (1.0f - fraction)));
        }
        if (this.leadingView != null) {
            // The time text and basic controls fade out as the overflow slides in, and fade back
            // as it collapses.
            this.leadingView.setAlpha(1.0f - fraction);
        }
        if (this.primaryContainer != null) {
            this.primaryContainer.setAlpha(1.0f - fraction);
        }
    }

    private static ObjectAnimator ofTranslationY(float from, float to, View view) {
        return ObjectAnimator.ofFloat(view, "translationY", from, to);
    }

    /** The main bar slides away, leaving the progress bar. */
    public final void hideNow() {
        this.hideMainBarAnimator.start();
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        // A negative delay posts nothing.
        if (delayMillis >= 0) {
            this.rootView.postDelayed(runnable, delayMillis);
        }
    }

    /** The view is gone while no bar shows, and its listeners hear each change of state. */
    public final void setState(int state) {
        int previous = this.animationMode;
        this.animationMode = state;
        // From 0 to 2 the view goes GONE and listeners are told. From 2 to 4 it becomes VISIBLE
        // and they are told. Setting 4 again changes nothing and tells no one.
        if (state == 2) {
            this.rootView.setVisibility(View.GONE);
        } else if (previous == 2) {
            this.rootView.setVisibility(View.VISIBLE);
        }
        if (previous != state) {
            PlayerControlViewAccess.notifyOnVisibilityChange((PlayerControlView) this.rootView);
        }
    }

    /** The views that the minimal mode hides: the bottom bar and the skip and seek buttons. */
    public static boolean isExempt(View view) {
        int id = view.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == R.id.exo_rew
                || id == R.id.exo_rew_with_amount || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }

    /** The view's width with its horizontal margins; 0 for no view. */
    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        // getWidth is 0 before layout, so then only the margins count. For example, a width of 48
        // with margins of 8 and 8 gives 64.
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}
