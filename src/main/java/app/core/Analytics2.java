package app.core;

import android.util.Log;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's analytics entry point: events, screen views and user profile properties. No
 * analytics service is attached in this build, so events go to the debug log while reporting is
 * enabled and the debug logger is on; profile properties are kept in memory.
 */
public final class Analytics2 {
    private static final String TAG = "Analytics";
    private static final Analytics2 INSTANCE = new Analytics2();

    /** Off in the playback process, which reports nothing. */
    public volatile boolean reportEnabled = true;
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    /** When this process first reached analytics, early in the application's start. */
    public final long startTime = System.currentTimeMillis();
    /** The screen that trackScreen last reported; null before the first one. */
    public volatile String currentScreenName;

    private Analytics2() {
    }

    public static Analytics2 getInstance() {
        return INSTANCE;
    }

    private boolean logging() {
        return reportEnabled && SystemUtils.isDebugLoggerEnabled();
    }

    /** Picks up the current reporting switch; called after reportEnabled changes. */
    public void refresh() {
        if (SystemUtils.isDebugLoggerEnabled()) {
            Log.d(TAG, "reporting " + (reportEnabled ? "enabled" : "disabled"));
        }
    }

    public void ensureInitialized() {
    }

    /** Sends queued events at once; track logs each event as it comes, so none wait here. */
    public static void flush() {
    }

    /** A released card lets go of the analytics that were injected into it. */
    public static void detach(BaseCardHolder holder) {
        holder.analytics = null;
    }

    // ---- events ----

    public void track(AnalyticsEvent event) {
        if (event != null && logging()) {
            Log.d(TAG, event.toString());
        }
    }

    public void report(AnalyticsEvent event) { track(event); }
    public void send(AnalyticsEvent event) { track(event); }

    // ---- screen views ----

    public void trackScreen(String screen, AnalyticsEvent extra) {
        currentScreenName = screen;
        if (logging()) {
            Log.d(TAG, "screen " + screen + (extra == null ? "" : " " + extra));
        }
    }

    public void track(String screen, AnalyticsEvent extra) { trackScreen(screen, extra); }
    public void trackScreenView(String screen, AnalyticsEvent extra) { trackScreen(screen, extra); }
    public void reportScreen(String screen, AnalyticsEvent extra) { trackScreen(screen, extra); }
    public void reportScreenView(String screen, AnalyticsEvent extra) { trackScreen(screen, extra); }
    public void reportPageView(String screen, AnalyticsEvent extra) { trackScreen(screen, extra); }
    public void sendPageView(String screen, AnalyticsEvent extra) { trackScreen(screen, extra); }
    public void navigate(String screen, AnalyticsEvent extra) { trackScreen(screen, extra); }

    // ---- user profile ----

    public synchronized void setUserProperty(String key, Object value) {
        userProperties.put(key, value);
    }

    public void setProperty(String key, Object value) { setUserProperty(key, value); }
    public void put(String key, Object value) { setUserProperty(key, value); }
    public void profileSet(String key, Object value) { setUserProperty(key, value); }

    public synchronized void profileSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            userProperties.put(key, properties.opt(key));
        }
    }

    /** Sets only the properties that have no value yet. */
    public synchronized void profileSetOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!userProperties.containsKey(key)) {
                userProperties.put(key, properties.opt(key));
            }
        }
    }
}
