/*
 * Config entry whose key is the Firebase Performance time-limit string; sharedInstance is a static
 * slot for one shared instance.
 */
package app.core;

public final class TimeLimitConfig extends AtomicHelper {
    public static TimeLimitConfig sharedInstance;

    @Override
    public final String getKey() {
        return "com.google.firebase.perf.TimeLimitSec";
    }
}
