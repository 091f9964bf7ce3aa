package app.core;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * A transient bottom bar as its show and hide handler (SnackbarMessageHandler) and its animator
 * listeners drive it: the bar's views, timings and interpolators, and the steps of showing and
 * hiding it, which each kind of bar supplies. view is the bar's layout, a
 * BaseTransientBottomBar.SnackbarBaseLayout.
 */
public abstract class TranslationHost {
    public final ViewGroup targetParent;
    public final FrameLayout view;
    /** The view that the slide animation moves; the bar's own view. */
    public final View animatedView;
    public final ContentViewCallback contentView;
    public final AccessibilityManager accessibilityManager;
    /** The bar's callback with the queue of bars, handed to its swipe behavior. */
    public Object managerCallback;
    public int animationDuration;
    public int fadeDuration;
    public int slideDuration;
    public TimeInterpolator fadeInterpolator;
    public TimeInterpolator slideInterpolator;
    /** Set when the bar is to be shown once its view has been laid out. */
    public boolean pendingShow;

    protected TranslationHost(ViewGroup targetParent, FrameLayout view, ContentViewCallback contentView, AccessibilityManager accessibilityManager) {
        this.targetParent = targetParent;
        this.view = view;
        this.animatedView = view;
        this.contentView = contentView;
        this.accessibilityManager = accessibilityManager;
    }

    /** Places the bar above insets and the anchor view. */
    public abstract void updateMargins();

    /** Animates the laid out bar in. */
    public abstract void showView();

    /** Ends an animation of the bar: it is shown, or gone and removed. */
    public abstract void onAnimationFinished();

    /** Removes the hidden bar and tells its callbacks. */
    public abstract void onViewHidden();
}
