package app.core;

import android.os.SystemClock;

import java.util.HashMap;

/** Lets a click of a given key through at most once per interval, so a double tap acts once. */
public final class ClickGuard {
    public static final ClickGuard INSTANCE = new ClickGuard();
    public static final long INTERVAL_MS = 500L;

    private final HashMap<String, Long> lastClicks = new HashMap<>();

    /** True when the click may go on; a repeat of the same key within the interval gives false. */
    public final synchronized boolean tryClick(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = this.lastClicks.get(key);
        if (last != null && now - last < INTERVAL_MS) {
            return false;
        }
        this.lastClicks.put(key, now);
        return true;
    }
}
