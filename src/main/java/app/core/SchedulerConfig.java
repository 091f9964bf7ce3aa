/*
 * Holds a clock and a map from priority to backoff settings, and computes the delay before a
 * retry. computeDelay grows the base delay by powers of 3 per previous attempt, scaled by a log
 * factor. It never returns less than the time left until the target, and caps the result at the
 * configured maximum. equals, hashCode and toString cover both fields.
 */
package app.core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfigAccess;
import java.util.Map;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map map) {
        // Both fields are required. A null argument throws NullPointerException naming that field.
        if (clock != null) {
            this.clock = clock;
            if (map != null) {
                this.values = map;
                return;
            }
            throw new NullPointerException("Null values");
        }
        throw new NullPointerException("Null clock");
    }

    public final long computeDelay(ThreadPriority2 priority, long targetTime, int attempt) {
        // Time left until targetTime on this clock. It is negative once the target has passed.
        long remaining = targetTime - this.clock.getTime();
        // Looks up the settings for this priority. The base delay and the maximum delay are read
        // from that entry.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue backoffConfig = (com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue) this.values.get(priority);
        long baseDelay = SchedulerConfigAccess.getDelta(backoffConfig);
        int previousAttempts = attempt - 1;
        // The log base is at least 2.
        long logBase = baseDelay > 1L ? baseDelay : 2L;
        // For attempt 1, previousAttempts is 0 and log(0) is negative infinity, so the ratio is
        // -0.0 and the factor clamps to 1.0.
        double factor = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * previousAttempts));
        // For example, base delay 1000 at attempt 3: the factor is log(10000)/log(2000) ≈ 1.2117,
        // so 9 × 1000 × 1.2117 ≈ 10905. That is raised to the remaining time if larger, then
        // capped at the maximum allowed delay.
        return Math.min(Math.max((long) (Math.pow(3.0, previousAttempts) * baseDelay * factor), remaining), SchedulerConfigAccess.getMaxAllowedDelay(backoffConfig));
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) object;
            return this.clock.equals(other.clock) && this.values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SchedulerConfig{clock=");
        stringBuilder.append((Object)this.clock);
        stringBuilder.append(", values=");
        stringBuilder.append(this.values);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
