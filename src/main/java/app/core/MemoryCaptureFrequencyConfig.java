/*
 * A lazily created AtomicHelper singleton. Its two key methods name the same setting in two key
 * spaces, and its default is 0.
 */
package app.core;

public final class MemoryCaptureFrequencyConfig extends AtomicHelper {
    public static MemoryCaptureFrequencyConfig instance;

    public static synchronized MemoryCaptureFrequencyConfig getInstance() {
        MemoryCaptureFrequencyConfig memoryCaptureFrequencyConfig;
        synchronized (MemoryCaptureFrequencyConfig.class) {
            // Creation happens under the class lock, so concurrent first callers share one
            // instance.
            if (instance == null) {
                instance = new MemoryCaptureFrequencyConfig();
            }
            memoryCaptureFrequencyConfig = instance;
        }
        return memoryCaptureFrequencyConfig;
    }

    @Override
    public final String getFirebaseKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    public final Long getDefaultValue() {
        return 0L;
    }
}
