package app.core;

/** Reports feature module install requests as analytics events of the "SplitInstall" category. */
public final class DeferredInstallTracker {
    public static final String TAG = "SplitInstall";

    private DeferredInstallTracker() {
    }

    /** An install request that went through: the action, the module and any extra detail. */
    public static void logSuccess(String action, String module, String extra) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = TAG;
        event.setAction(action).setProperty(module, "module_name");
        if (extra != null) {
            event.setExtra(extra);
        }
        event.report();
    }

    /** An install request that failed: the module, whether it was deferred and why. */
    public static void logFailure(String module, boolean deferred, String reason) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = TAG;
        event.setAction(deferred ? "deferred_install_fail" : "install_fail")
                .setProperty(module, "module_name")
                .setProperty(reason, "reason")
                .report();
    }
}
