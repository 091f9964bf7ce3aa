package app.core;

import com.tordevio.larkplayer.safemode.data.SafeModeFirebaseConfig;

/**
 * Watches a start that has a task on screen. The start counts as a crashed one (result 0, one more
 * in the crash count) until it ends otherwise: the app goes to the background (reason 1, through
 * the activity tracker) or it runs for the configured reset delay (reason 2), which clears the
 * crash streak.
 */
public final class SafeModeStarter {
    public final SafeModeManager safeModeManager;

    public SafeModeStarter(SafeModeManager safeModeManager) {
        this.safeModeManager = safeModeManager;
    }

    public final void start() {
        SharedPreferencesHolder.setCrashStartCount(SharedPreferencesHolder.getCrashStartCount() + 1);
        SharedPreferencesHolder.setLastStartupResult(0);
        SafeModeTracker tracker = (SafeModeTracker) safeModeManager.lazySecond.getValue();
        tracker.listener = new MapConsumer(3, safeModeManager);
        safeModeManager.mContext.registerActivityLifecycleCallbacks(tracker);
        long delay = ((SafeModeFirebaseConfig) safeModeManager.lazyFirst.getValue()).getResetFlagDelay();
        AppGlobals.mainHandler.postDelayed(new ActionRunnable2(27, safeModeManager), delay);
    }
}
