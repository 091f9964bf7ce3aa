/*
 * Applies splash-screen theme attributes to an activity and can hold its first frames until a
 * callback allows them. applyTheme reads the splash attributes and then switches to the
 * post-splash theme. holdUntilReady swaps in a new callback and adds a pre-draw listener, carrying
 * this helper, on the content view.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.core.splashscreen.R;

public class SplashScreenHelper {
    public final Activity activity;
    public Availability callback;

    public SplashScreenHelper(final Activity activity) {
        if (activity == null) {
            Intrinsics.throwParameterIsNull("activity");
            throw null;
        }
        this.activity = activity;
        // The callback is a default SplashDelegateImpl until holdUntilReady replaces it.
        this.callback = new SplashDelegateImpl(0);
    }

    public void applyTheme() {
        TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = this.activity.getTheme();
        // The single TypedValue is reused, so each resolve overwrites the previous result. Only
        // the animated icon lookup is acted on, by loading its drawable.
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        // applyPostSplashTheme resolves its own attribute into the same TypedValue, so the earlier
        // contents do not matter.
        applyPostSplashTheme(theme, typedValue);
    }

    public void holdUntilReady(final SplashCallback callback) {
        this.callback = callback;
        final View viewById = this.activity.findViewById(android.R.id.content);
        viewById.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, viewById, 0));
    }

    public final void applyPostSplashTheme(final Resources.Theme theme, final TypedValue typedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            final int resourceId = typedValue.resourceId;
            // A resource id of 0 means no resource, so the current theme is kept.
            if (resourceId != 0) {
                this.activity.setTheme(resourceId);
            }
        }
    }
}
