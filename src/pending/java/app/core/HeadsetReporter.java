package app.core;

/** Reports the headset events that the playback service reacts to. */
public final class HeadsetReporter {
    private HeadsetReporter() {
    }

    /** Audio became noisy: the headset was pulled out. */
    public static void reportNoisy() {
        report("headset_unplug");
    }

    /** A headset was plugged in. */
    public static void reportPlug() {
        report("headset_plug");
    }

    private static void report(String action) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Headset";
        event.setAction(action);
        event.report();
    }
}
