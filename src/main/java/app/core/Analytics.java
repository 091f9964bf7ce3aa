package app.core;

/**
 * Reports from media scanning and the media database: errors with where they happened, fetch
 * results and list refreshes, each as an analytics event of the "MediaScan" category.
 */
public final class Analytics {
    public static final String TAG = "MediaScan";
    public static final String NAME = TAG;
    public static final String tag = TAG;

    /** Whether the scan has already reported its file formats in this process. */
    public static boolean fileFormatReported;
    /** How many media the last clean-up removed. */
    public static int removedCount;

    private Analytics() {
    }

    private static AnalyticsEvent event(String action) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = TAG;
        event.setAction(action);
        return event;
    }

    /** Reports the error message under the action that failed; extra may fill the event. */
    public static void reportError(String message, String action, Object extra) {
        AnalyticsEvent event = event(action).setProperty(message, "error");
        if (extra instanceof OneArgFunction) {
            ((OneArgFunction) extra).invoke(event);
        } else if (extra instanceof Function1) {
            ((Function1) extra).invoke(event);
        }
        event.report();
    }

    public static void reportError(String message, String action) { reportError(message, action, null); }
    public static void report(String message, String action) { reportError(message, action, null); }
    public static void report(String message, String action, Object extra) { reportError(message, action, extra); }
    public static void reportDbError(String message, String action) { reportError(message, action, null); }
    public static void reportQueryError(String message, String action) { reportError(message, action, null); }
    public static void logError(String message, String action) { reportError(message, action, null); }
    public static void logEvent(String message, String action) { reportError(message, action, null); }

    public static void logEvent(String action) {
        event(action).report();
    }

    /** A metadata fetch step, with the reason when there is one. */
    public static void logFetchError(String action, String reason) {
        event(action).setProperty(reason, "reason").report();
    }

    /** A list refreshed by the user, with the list it came from. */
    public static void reportRefresh(String source) {
        event("refresh").setProperty(source, "position_source").report();
    }

    public static void logRefresh(String source) {
        reportRefresh(source);
    }

    /**
     * A media dropped from the library: where it was noticed, why, the scan session and any extra
     * properties.
     */
    public static void reportRemoval(com.tordevio.larkplayer.media.MediaWrapper media, String from, MediaKey reason, String sessionId, java.util.Map extras) {
        AnalyticsEvent event = event("remove_media")
                .setProperty(from, "position_source")
                .setProperty(reason.getName(), "reason")
                .setProperty(sessionId, "session_id")
                .setProperty(media.isVideo() ? "video" : "audio", "media_type");
        if (extras != null) {
            for (Object item : extras.entrySet()) {
                java.util.Map.Entry entry = (java.util.Map.Entry) item;
                event.setProperty(entry.getValue(), String.valueOf(entry.getKey()));
            }
        }
        event.report();
    }

    public static void reportRemoval(com.tordevio.larkplayer.media.MediaWrapper media, String from, MediaKey reason, String sessionId) {
        reportRemoval(media, from, reason, sessionId, null);
    }

    public static void reportRemoval(com.tordevio.larkplayer.media.MediaWrapper media, String from, MediaKey reason) {
        reportRemoval(media, from, reason, null, null);
    }

    /** The file formats and their counts, e.g. "mp3:12,flac:3". */
    public static String describeFormats(java.util.Map formats) {
        StringBuilder sb = new StringBuilder();
        for (Object item : formats.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) item;
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.toString();
    }
}
