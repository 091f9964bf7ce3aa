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

    /** Binding adapter: sets the check box's checked state. */
    public static void setCheckedState(android.widget.CompoundButton box, boolean checked) {
        box.setChecked(checked);
    }

    /** The package that installed packageName, or null when it is unknown or can't be read. */
    public static String getInstallerPackageName(android.content.Context context, String packageName) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                return context.getPackageManager().getInstallSourceInfo(packageName).getInstallingPackageName();
            }
            return context.getPackageManager().getInstallerPackageName(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    /** The simple name of the object's class, as coroutine objects name themselves. */
    public static String getClassSimpleName(Object o) {
        return o.getClass().getSimpleName();
    }

    public static String describe(Object o) {
        return getClassSimpleName(o);
    }

    /** The object's identity hash in hex. */
    public static String getHexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    public static String identityHex(Object o) {
        return getHexAddress(o);
    }

    private static void report(String action) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Headset";
        event.setAction(action);
        event.report();
    }
}
