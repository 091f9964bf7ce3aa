/*
 * Both record methods add a key to the static set ReportRegistry.reportedKeys, which all callers
 * share. A key that is already present leaves the set unchanged, and recordOnceWithError records
 * its key in the same way as recordOnce.
 */
package app.core;

import java.util.HashSet;

/** Records each key at most once in {@link ReportRegistry}. */
public abstract class ReportOnce {
    public static final ReportRegistry tracker = new ReportRegistry();

    public static void recordOnce(String reporterKey) {
        HashSet keys = ReportRegistry.reportedKeys;
        if (!keys.contains(reporterKey)) {
            keys.add(reporterKey);
        }
    }

    public static void recordOnceWithError(String reporterKey, Throwable exception) {
        HashSet keys = ReportRegistry.reportedKeys;
        if (!keys.contains(reporterKey)) {
            keys.add(reporterKey);
        }
    }

    // No-op.
    public static void ensureInit() {
    }

    // No-op.
    public static void ensureReady() {
    }
}
