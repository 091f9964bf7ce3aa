package app.core;

/**
 * The source that a trending card reports: the holder's own source, or else the name of the
 * component that shows the content type.
 */
public final class SourceHelper {
    private SourceHelper() {
    }

    public static String buildSource(String source, String contentType, String action) {
        String component;
        if ("ARTIST".equals(contentType)) {
            component = "artist_component";
        } else if ("CHART_PLAYLIST".equals(contentType)) {
            component = "leaderboard_component";
        } else {
            component = "trendingplaylist_component";
        }
        return ClickLogger.joinSource(source, component);
    }
}
