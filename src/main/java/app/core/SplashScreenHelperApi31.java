package app.core;

import android.app.Activity;
import android.util.TypedValue;

/**
 * Splash helper for API 31 and up: the platform draws the splash window itself, so only the
 * post-splash theme is applied.
 */
public final class SplashScreenHelperApi31 extends SplashScreenHelper {
    public SplashScreenHelperApi31(final Activity activity) {
        super(activity);
    }

    @Override
    public void applyTheme() {
        applyPostSplashTheme(this.activity.getTheme(), new TypedValue());
    }
}
