/*
 * Records startup milestones and reports their elapsed times as analytics events. recordTime
 * stores the current time in the field for a known event key. reportTime later measures from that
 * stored time to now, and from multidexInstallTime to now, and sends a WatchDog debug event. All
 * state is static and shared, so recordTime for a key must run before reportTime for it, and
 * nothing is reported until applicationCreateTime is set. Two keys also set the start time of a
 * later key instead of recording their own.
 */
package app.core;

public abstract class StartupWatchDog {

    public static final MainActivityWatcher mainActivityWatcher = new MainActivityWatcher();
    public static final RunnableAction runnableAction = new RunnableAction(mainActivityWatcher);
    public static boolean enabled = true;
    public static long mainActivityResumeTime = 0;
    public static long mainFragmentCreateTime = 0;
    public static long mainActivityCreateTime = 0;
    public static long applicationCreateTime = 0;
    public static long multidexInstallTime = 0;
    public static long mediaScanTime = 0;
    public static long splashAdLoadTime = 0;
    public static long splashAdExposureTime = 0;
    /**
     * Never assigned in this class. reportTime uses it as the end of the multidex span.
     */
    public static long multidexDoneTime = 0;
    public static long mainContentVisibleTime = 0;
    public static long mainContentShowTime = 0;

    public static void recordTime(String eventKey) {
        char c = '\uffff';

        switch (eventKey) {
            case "multidex_install_time":
                c = 0;
                break;
            case "application_create_time":
                c = 1;
                break;
            case "main_activity_create_time":
                c = 2;
                break;
            case "main_fragment_create_time":
                c = 3;
                break;
            case "main_activity_resume_time":
                c = 4;
                break;
            case "media_scan_time":
                c = 5;
                break;
            case "splash_ad_load_time":
                c = 6;
                break;
            case "splash_ad_exposure_time":
                c = 7;
                break;
        }

        switch (c) {
            case 0:
                multidexInstallTime = System.currentTimeMillis();
                break;
            case 1:
                applicationCreateTime = System.currentTimeMillis();
                break;
            case 2:
                mainActivityCreateTime = System.currentTimeMillis();
                break;
            case 3:
                mainFragmentCreateTime = System.currentTimeMillis();
                break;
            case 4:
                mainActivityResumeTime = System.currentTimeMillis();
                break;
            case 5:
                mediaScanTime = System.currentTimeMillis();
                break;
            case 6:
                splashAdLoadTime = System.currentTimeMillis();
                break;
            case 7:
                splashAdExposureTime = System.currentTimeMillis();
                break;
        }

        SystemUtils.isReportableTimingKey(eventKey);
    }

    public static void reportTime(String eventKey, boolean activityReported) {
        // While runnableAction.enabled is true, only multidex_install_time and
        // application_create_time are reported. Other keys are reported only when it is false.
        if (!"multidex_install_time".equals(eventKey) && !"application_create_time".equals(eventKey) && runnableAction.enabled) {
            return;
        }
        // Until the application create time is stored, nothing is reported, not even the timing
        // record at the end.
        if (applicationCreateTime <= 0) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long startTimestamp = 0;
        boolean needSplashFlag = false;
        boolean needContentFlag = false;

        char index = '\uffff';

        switch (eventKey) {
            case "multidex_install_time":
                index = 0;
                break;
            case "application_create_time":
                index = 1;
                break;
            case "main_activity_create_time":
                index = 2;
                break;
            case "main_fragment_create_time":
                index = 3;
                break;
            case "main_activity_resume_time":
                index = 4;
                break;
            case "media_scan_time":
                index = 5;
                break;
            case "splash_ad_load_time":
                index = 6;
                break;
            case "splash_ad_exposure_time":
                index = 7;
                break;
            case "main_content_visible_time":
                index = 8;
                break;
            case "main_content_show_time":
                index = 9;
                break;
        }

        switch (index) {
            case 0:
                startTimestamp = multidexInstallTime;
                break;
            case 1:
                startTimestamp = applicationCreateTime;
                break;
            case 2:
                startTimestamp = mainActivityCreateTime;
                break;
            case 3:
                startTimestamp = mainFragmentCreateTime;
                break;
            case 4:
                startTimestamp = mainActivityResumeTime;
                // Reporting the main activity resume also starts the span that
                // main_content_show_time later measures.
                mainContentShowTime = currentTime;
                needSplashFlag = true;
                needContentFlag = true;
                break;
            case 5:
                startTimestamp = mediaScanTime;
                needContentFlag = true;
                break;
            case 6:
                startTimestamp = splashAdLoadTime;
                needContentFlag = true;
                break;
            case 7:
                startTimestamp = splashAdExposureTime;
                needContentFlag = true;
                break;
            case 8:
                startTimestamp = mainContentVisibleTime;
                needSplashFlag = true;
                break;
            case 9:
                startTimestamp = mainContentShowTime;
                // Likewise, reporting main content shown starts the span that
                // main_content_visible_time measures.
                mainContentVisibleTime = currentTime;
                needSplashFlag = true;
                break;
        }

        // Example: a milestone recorded at 1000 and reported at 1250 gives a duration of 250. With
        // multidexInstallTime at 400, the total elapsed time is 850.
        long duration = currentTime - startTimestamp;
        if ("multidex_install_time".equals(eventKey)) {
            // For multidex, the span ends at multidexDoneTime instead of now. While that is still
            // 0, the duration is negative and no event is sent.
            duration = multidexDoneTime - multidexInstallTime;
        }

        long totalElapsed = currentTime - multidexInstallTime;

        // Skips the event when the start time was never recorded, as for an unknown key, or when
        // either span is not positive.
        if (startTimestamp > 0 && duration > 0 && totalElapsed > 0) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.category = "WatchDog";
            event.setAction("debug");
            event.setProperty(eventKey, "type");
            event.setProperty(duration, "number_data");
            event.setProperty(totalElapsed, "duration");

            if (needSplashFlag) {
                // is_have_splash_ad is always sent as false.
                event.setProperty(Boolean.FALSE, "is_have_splash_ad");
            }
            if (needContentFlag) {
                event.setProperty(activityReported, "is_from_boot");
            }

            event.report();
        }

        // The timing record is made even when the event was skipped, with totalElapsed computed as
        // above.
        SystemUtils.recordStartupTiming(totalElapsed, eventKey, true);
    }
}
