package app.core;

/**
 * Names and click reports for the songs list.
 */
public final class StatHelper {
    private StatHelper() {
    }

    /**
     * The report name of a sort key, whatever its direction.
     */
    public static String getSortTypeName(int sortBy) {
        switch (Math.abs(sortBy)) {
            case 1:
                return "a_to_z";
            case 2:
                return "duration";
            case 3:
                return "newest";
            case 5:
                return "artist";
            case 8:
                return "most_played";
            case 9:
                return "most_count";
            default:
                return "default";
        }
    }

    public static void logClick(String action, String positionSource) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction(action);
        event.setProperty(positionSource, "position_source");
        event.report();
    }
}
