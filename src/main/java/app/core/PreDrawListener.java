package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds a first frame back. Kind 0 keeps the splash screen's content undrawn while its condition
 * asks for it; kind 1 starts an activity's postponed enter transition once the list is about to
 * be drawn.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final SplashScreenHelper splashScreen;
    public final View view;
    public final int imageId;
    public final SharedElementCallbackImpl callback;
    public final FragmentActivity activity;

    public PreDrawListener(SplashScreenHelper splashScreen, View view, int kind) {
        this.kind = kind;
        this.splashScreen = splashScreen;
        this.view = view;
        this.imageId = 0;
        this.callback = null;
        this.activity = null;
    }

    public PreDrawListener(View list, int imageId, SharedElementCallbackImpl callback, FragmentActivity activity) {
        this.kind = 1;
        this.splashScreen = null;
        this.view = list;
        this.imageId = imageId;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        if (kind == 0) {
            if (splashScreen.callback.isAvailable()) {
                return false;
            }
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.supportStartPostponedEnterTransition();
        return true;
    }
}
