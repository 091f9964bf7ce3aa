/*
 * Tracks failed responses to decide when a request may be retried. onResponse counts failures and
 * sets a retry deadline from getBackoffDuration, while success-like codes clear the count.
 * isReadyForRetry compares the current time with that deadline. Every method is synchronized on
 * the instance.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class BackoffPolicy {
    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public final ClockProvider clock = ClockProvider.getInstance();
    public int failureCount;
    public long nextRetryTime;

    public final synchronized boolean isReadyForRetry() {
        boolean z;
        // With no recorded failures a retry is always allowed and nextRetryTime is ignored, which
        // is why reset does not need to clear it.
        if (this.failureCount != 0) {
            if (System.currentTimeMillis() > this.nextRetryTime) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = true;
        }
        return z;
    }

    public final synchronized void onResponse(int i2) {
        // Codes 200-299, 401 and 404 count as settled and reset the count; any other code, for
        // example 500, adds a failure and moves nextRetryTime forward.
        if ((i2 < 200 || i2 >= 300) && i2 != 401 && i2 != 404) {
            this.failureCount++;
            long backoff = getBackoffDuration(i2);
            this.nextRetryTime = System.currentTimeMillis() + backoff;
            return;
        }
        reset();
    }

    public final synchronized void reset() {
        this.failureCount = 0;
    }

    public final synchronized long getBackoffDuration(int responseCode) {
        long min;
        // For 429 and 5xx the wait is 2^failureCount plus a random 0-999 ms, capped at thirty
        // minutes; after a third failure that is 8 plus up to 999 ms. Any other code waits a full
        // day.
        if (responseCode == 429 || (responseCode >= 500 && responseCode < 600)) {
            min = (long) Math.min(Math.pow(2.0d, (double) this.failureCount) + ((long) (Math.random() * 1000.0d)), THIRTY_MINUTES_MILLIS);
        } else {
            min = ONE_DAY_MILLIS;
        }
        return min;
    }
}
