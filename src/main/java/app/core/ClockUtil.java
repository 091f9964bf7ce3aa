/*
 * Holds a zero constant and a helper that reads the device's elapsed-realtime clock in
 * nanoseconds.
 */
package app.core;

import android.os.SystemClock;

public abstract class ClockUtil {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Math.pow(10.0d, 6.0d);
    }

    public static void touchClock(long j) {
        SystemClock.elapsedRealtimeNanos();
    }
}
