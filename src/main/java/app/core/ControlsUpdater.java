/*
 * Runs one step of a TimeBarController's show/hide behaviour, picked by the action code, so each
 * step can be posted or delayed as its own Runnable. Codes 0 to 4 hide, animate or set state
 * directly. Code 5 brings the play button, time bar and hide views in line with the controller's
 * visible flag. Any other code re-flows buttons between the primary and secondary containers to
 * fit the root view's width.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.DefaultTimeBarAccess;
import androidx.media3.ui.R;

import java.util.ArrayList;

public final class ControlsUpdater implements Runnable {
    public final int action;
    public final TimeBarController controller;

    public ControlsUpdater(TimeBarController timeBarController, int i) {
        this.action = i;
        this.controller = timeBarController;
    }

    @Override
    public final void run() {
        int action = this.action;
        TimeBarController timeBarController = this.controller;
        switch (action) {
            case 0:
                timeBarController.hideNow();
                return;
            case 1:
                timeBarController.hideAnimator.start();
                return;
            case 2:
                timeBarController.showAnimator.start();
                return;
            case 3:
                timeBarController.timeoutAnimator.start();
                // Starts the timeout animation and schedules the controller's hideRunnable 2000 ms
                // later through its own postDelayed.
                timeBarController.postDelayed(timeBarController.hideRunnable, 2000L);
                return;
            case 4:
                timeBarController.setState(2);
                return;
            case 5:
                View view = timeBarController.playButton;
                if (view != null) {
                    // 0 is VISIBLE and 4 is INVISIBLE, so a hidden play button still keeps its
                    // layout space.
                    view.setVisibility(timeBarController.visible ? 0 : 4);
                }
                View view2 = timeBarController.timeBar;
                if (view2 != null) {
                    int dimensionPixelSize = timeBarController.rootView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // The bottom margin is 0 while visible, and the styled-progress margin
                        // dimension otherwise.
                        marginLayoutParams.bottomMargin = timeBarController.visible ? 0 : dimensionPixelSize;
                        view2.setLayoutParams(marginLayoutParams);
                    }
                    if (view2 instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view2;
                        boolean z = timeBarController.visible;
                        Rect rect = DefaultTimeBarAccess.getSeekBounds(defaultTimeBar);
                        // While visible, the scrubber is scaled to 0 with padding disabled. While
                        // hidden, animationMode 1 scales it to 0 with padding kept, mode 3 leaves
                        // it untouched, and any other mode shows it at full scale 1. Only the seek
                        // bounds are redrawn.
                        if (z) {
                            ValueAnimator valueAnimator = DefaultTimeBarAccess.getScrubberScalingAnimator(defaultTimeBar);
                            // A running scale animation is cancelled first so it cannot overwrite
                            // the scale set directly below.
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            DefaultTimeBarAccess.setScrubberPaddingDisabled(defaultTimeBar, true);
                            DefaultTimeBarAccess.setScrubberScale(defaultTimeBar, 0.0f);
                            defaultTimeBar.invalidate(rect);
                        } else {
                            int i = timeBarController.animationMode;
                            if (i == 1) {
                                ValueAnimator valueAnimator2 = DefaultTimeBarAccess.getScrubberScalingAnimator(defaultTimeBar);
                                if (valueAnimator2.isStarted()) {
                                    valueAnimator2.cancel();
                                }
                                DefaultTimeBarAccess.setScrubberPaddingDisabled(defaultTimeBar, false);
                                DefaultTimeBarAccess.setScrubberScale(defaultTimeBar, 0.0f);
                                defaultTimeBar.invalidate(rect);
                            } else if (i != 3) {
                                ValueAnimator valueAnimator3 = DefaultTimeBarAccess.getScrubberScalingAnimator(defaultTimeBar);
                                if (valueAnimator3.isStarted()) {
                                    valueAnimator3.cancel();
                                }
                                DefaultTimeBarAccess.setScrubberPaddingDisabled(defaultTimeBar, false);
                                DefaultTimeBarAccess.setScrubberScale(defaultTimeBar, 1.0f);
                                defaultTimeBar.invalidate(rect);
                            }
                        }
                    }
                }
                for (View view3 : (ArrayList<View>) timeBarController.hideViews) {
                    // A view becomes INVISIBLE only when the controls are visible and isExempt
                    // holds for it; in every other case it is set VISIBLE.
                    view3.setVisibility(timeBarController.visible && TimeBarController.isExempt(view3) ? 4 : 0);
                }
                return;
            default:
                ViewGroup viewGroup = timeBarController.primaryContainer;
                if (viewGroup != null) {
                    ViewGroup viewGroup2 = timeBarController.secondaryContainer;
                    if (viewGroup2 != null) {
                        View view4 = timeBarController.rootView;
                        // Space available to the primary container: the root width minus its left
                        // and right padding.
                        int width = (view4.getWidth() - view4.getPaddingLeft()) - view4.getPaddingRight();
                        // move everything except the last child back into the primary container
                        while (viewGroup2.getChildCount() > 1) {
                            View childAt = viewGroup2.getChildAt(viewGroup2.getChildCount() - 2);
                            viewGroup2.removeViewAt(viewGroup2.getChildCount() - 2);
                            viewGroup.addView(childAt, 0);
                        }
                        View view5 = timeBarController.overflowButton;
                        if (view5 != null) {
                            view5.setVisibility(8);
                        }
                        int measureWidth = TimeBarController.measureWidth(timeBarController.leadingView);
                        // The primary container's last child is left out of the measurement and is
                        // never moved.
                        int childCount = viewGroup.getChildCount() - 1;
                        for (int i2 = 0; i2 < childCount; i2++) {
                            measureWidth += TimeBarController.measureWidth(viewGroup.getChildAt(i2));
                        }
                        // Example: width 300, leading view 50, children 100, 100, 100 give 350 >
                        // 300. The overflow button (40) raises that to 390. Dropping the first
                        // child gives 290 <= 300, so only that child moves.
                        if (measureWidth > width) {
                            if (view5 != null) {
                                view5.setVisibility(0);
                                measureWidth += TimeBarController.measureWidth(view5);
                            }
                            // collect the leading children that no longer fit
                            ArrayList arrayList = new ArrayList();
                            for (int i3 = 0; i3 < childCount; i3++) {
                                View childAt2 = viewGroup.getChildAt(i3);
                                measureWidth -= TimeBarController.measureWidth(childAt2);
                                arrayList.add(childAt2);
                                if (measureWidth <= width) {
                                    break;
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                viewGroup.removeViews(0, arrayList.size());
                                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                    // Each moved view is inserted before the secondary container's
                                    // last child, which keeps that child at the end and the moved
                                    // views in their original order.
                                    viewGroup2.addView((View) arrayList.get(i4), viewGroup2.getChildCount() - 1);
                                }
                            }
                            // Returning here skips the collapse animation, which runs only when
                            // everything already fit.
                            return;
                        }
                        View view7 = timeBarController.pendingView;
                        // The collapse animation runs only while pendingView is shown (visibility
                        // 0).
                        if (view7 != null && view7.getVisibility() == 0) {
                            ValueAnimator valueAnimator5 = timeBarController.collapseAnimator;
                            // Starts collapsing only if not already running, cancelling any
                            // expand first so the two animations do not fight.
                            if (!valueAnimator5.isStarted()) {
                                timeBarController.expandAnimator.cancel();
                                valueAnimator5.start();
                            }
                        }
                    }
                }
                return;
        }
    }
}
