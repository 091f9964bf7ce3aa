/*
 * Adapts media3's DefaultAnalyticsCollector to a Guava Function, so each apply call builds a new
 * collector on the given clock.
 */
package app.core;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/** Makes the player's analytics collector for its clock. */
public final class AnalyticsFunction implements com.google.common.base.Function {
    public final int kind;

    public AnalyticsFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object clock) {
        // The argument must be a media3 Clock, or the cast throws ClassCastException.
        return new DefaultAnalyticsCollector((Clock) clock);
    }
}
