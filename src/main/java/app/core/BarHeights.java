/*
 * Supplies the mini bar and navigation bar heights in pixels and memoises each one in a static
 * field on MotionAudioPlayerFragment. cachedLayoutWidth holds the mini bar height and
 * cachedLayoutHeight holds the navigation bar height. runWhenBarHeightKnown checks the second
 * cache to decide whether to call back at once or wait for window insets.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class BarHeights {
    public static final int getMiniBarHeight() {
        Number cachedNavigationBarHeight = MotionAudioPlayerFragment.cachedLayoutWidth;
        if (cachedNavigationBarHeight != null) {
            return cachedNavigationBarHeight.intValue();
        }
        // The first call reads the dimension resource, so AppGlobals.appContext must already be
        // set.
        int dimensionPixelSize = AppGlobals.appContext.getResources().getDimensionPixelSize(R.dimen.mini_bar_height_new);
        MotionAudioPlayerFragment.cachedLayoutWidth = Integer.valueOf(dimensionPixelSize);
        return dimensionPixelSize;
    }

    public static final int getNavigationBarHeight() {
        Number cachedNavigationBarHeight = MotionAudioPlayerFragment.cachedLayoutHeight;
        if (cachedNavigationBarHeight != null) {
            return cachedNavigationBarHeight.intValue();
        }
        // Reaching this line means the height was read before it was cached. The event is reported
        // and the height is computed from the current activity instead.
        SystemUtils.reportCaughtException(new Throwable("getNavigationBarHeight2 before init navigationBarHeight"));
        Activity currentActivity = ActivityHelper.getCurrentActivity();
        if (currentActivity == null) {
            SystemUtils.reportCaughtException(new Throwable("try getNavigationBarHeight but activity is null"));
            // Returns 0 without caching it, so a later call tries again once an activity exists.
            return 0;
        }
        int navigationBarHeight = AppHelper2.getNavigationBarHeight(currentActivity);
        MotionAudioPlayerFragment.cachedLayoutHeight = Integer.valueOf(navigationBarHeight);
        return navigationBarHeight;
    }

    public static final void runWhenBarHeightKnown(View view, OneArgFunction oneArgFunction) {
        if (view == null) {
            NullChecks.throwParameterIsNull("view");
            throw null;
        }
        if (MotionAudioPlayerFragment.cachedLayoutHeight == null) {
            // No height is cached yet, so the callback is deferred to an insets listener on the
            // view.
            ViewCompat.setOnApplyWindowInsetsListener(view, new Chain(8, oneArgFunction, view));
        } else {
            oneArgFunction.invoke(Integer.valueOf(getNavigationBarHeight()));
        }
    }
}
