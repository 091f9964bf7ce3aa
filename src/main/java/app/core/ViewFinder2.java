package app.core;

/**
 * kind selects the role; kind 16 is the default exception mapper of an API client's settings
 * (see DispatcherConfig).
 */
public final class ViewFinder2 {
    public final int kind;

    public ViewFinder2(int kind) {
        this.kind = kind;
    }

    /**
     * Reports that activity shows page. No analytics service is attached in this build, so the
     * report goes to the debug log, as EventTracker's do.
     */
    public static void reportPage(android.app.Activity activity, String page) {
        if (android.util.Log.isLoggable("Analytics", android.util.Log.DEBUG)) {
            android.util.Log.d("Analytics", "page " + page + " in " + activity.getClass().getSimpleName());
        }
    }
}
