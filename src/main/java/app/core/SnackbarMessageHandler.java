/*
 * Handler callback that drives a bottom bar (TranslationHost) through messages. Message 0 shows
 * the bar in obj, message 1 hides it, and arg1 carries the event that is passed to the end
 * listener. Showing attaches the view only once and defers the show until the view is laid out.
 * Hiding skips animation when spoken feedback is on or the view is not visible, and otherwise
 * fades or slides the view out.
 */
package app.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBarAccess;


import java.util.List;

public final class SnackbarMessageHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                TranslationHost shown = (TranslationHost) message.obj;
                android.widget.FrameLayout shownView = shown.view;
                // The view is attached only when it has no parent, so repeated show messages do
                // not add it a second time.
                if (shownView.getParent() == null) {
                    ViewGroup.LayoutParams params = shownView.getLayoutParams();
                    // Inside a CoordinatorLayout, the bar gets a swipe-to-dismiss behavior wired
                    // to the host's manager callback. insetEdge 80 is Gravity.BOTTOM, which lets
                    // sibling views dodge the bar.
                    if (params instanceof CoordinatorLayout.LayoutParams) {
                        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
                        com.google.android.material.snackbar.BaseTransientBottomBar.Behavior behavior = new com.google.android.material.snackbar.BaseTransientBottomBar.Behavior();
                        com.google.android.material.snackbar.BaseTransientBottomBar.BehaviorDelegate delegate = BaseTransientBottomBarAccess.getBehaviorDelegate(behavior);
                        delegate.getClass();
                        BaseTransientBottomBarAccess.setManagerCallback(delegate, shown.managerCallback);
                        behavior.setListener(new SwipeDismissListener(shown));
                        coordinatorParams.setBehavior(behavior);
                        coordinatorParams.insetEdge = 80;
                    }

                    // Flag the view while it is being attached to its parent
                    BaseTransientBottomBarAccess.setAddingToTargetParent(shownView, true);
                    shown.targetParent.addView(shownView);
                    BaseTransientBottomBarAccess.setAddingToTargetParent(shownView, false);
                    shown.updateMargins();
                    // Visibility 4 (INVISIBLE) keeps the view in layout but unseen until showView
                    // animates it in.
                    shownView.setVisibility(4);
                }

                // If the view is not yet laid out, pendingShow records the request so the show can
                // run once layout completes.
                if (ViewCompat.isLaidOut(shownView)) {
                    shown.showView();
                } else {
                    shown.pendingShow = true;
                }
                break;
            }
            case 1: {
                TranslationHost host = (TranslationHost) message.obj;
                int event = message.arg1;
                AccessibilityManager accessibilityManager = host.accessibilityManager;
                if (accessibilityManager != null) {
                    // Argument 1 asks for services with spoken feedback. A null list is treated
                    // like a non-empty one, and in both cases the bar is hidden at once without
                    // animation.
                    List<AccessibilityServiceInfo> services = accessibilityManager.getEnabledAccessibilityServiceList(1);
                    if (services == null || !services.isEmpty()) {
                        host.onViewHidden();
                        return true;
                    }
                }

                android.widget.FrameLayout hostView = host.view;
                // A view that is not VISIBLE (0) gets no exit animation.
                if (hostView.getVisibility() != 0) {
                    host.onViewHidden();
                } else if (BaseTransientBottomBarAccess.getAnimationMode(hostView) == 1) {
                    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
                    fadeAnimator.setInterpolator(host.fadeInterpolator);
                    fadeAnimator.addUpdateListener(new ViewAnimationUpdateListener(host, 0));
                    fadeAnimator.setDuration(host.fadeDuration);
                    fadeAnimator.addListener(new SnackbarAnimatorListener(host, event, 0));
                    fadeAnimator.start();
                } else {
                    ValueAnimator slideAnimator = new ValueAnimator();
                    // The slide distance is the view's height plus any bottom margin. For example,
                    // a height of 120 with a 16 margin animates from 0 to 136, carrying the bar
                    // fully past its edge.
                    int distance = hostView.getHeight();
                    ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        distance += marginParams.bottomMargin;
                    }

                    slideAnimator.setIntValues(0, distance);
                    slideAnimator.setInterpolator(host.slideInterpolator);
                    slideAnimator.setDuration(host.slideDuration);
                    slideAnimator.addListener(new SnackbarAnimatorListener(host, event, 1));
                    slideAnimator.addUpdateListener(new TranslationAnimatorListener(host, 1));
                    slideAnimator.start();
                }
                break;
            }
            default:
                // Returning false leaves unknown message codes to be handled elsewhere.
                return false;
        }

        return true;
    }
}
