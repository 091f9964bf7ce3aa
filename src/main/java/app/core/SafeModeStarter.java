package app.core;

import com.tordevio.larkplayer.safemode.data.SafeModeFirebaseConfig;

/**
 * Watches a start that has a task on screen: once it has run for the configured reset delay, the
 * start is recorded as a success (reason 2), which clears the crash streak.
 */
public final class SafeModeStarter {
    public final SafeModeManager safeModeManager;

    public SafeModeStarter(SafeModeManager safeModeManager) {
        this.safeModeManager = safeModeManager;
    }

    public final void start() {
        long delay = ((SafeModeFirebaseConfig) safeModeManager.lazyFirst.getValue()).getResetFlagDelay();
        AppGlobals.mainHandler.postDelayed(new ActionRunnable2(27, safeModeManager), delay);
    }
}
