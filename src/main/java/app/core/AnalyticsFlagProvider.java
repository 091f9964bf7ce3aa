/*
 * Supplies a measurement flag as a boxed Boolean. get() reads the shared flags object through its
 * supplier, then returns the current value of the static AnalyticsFlags.analyticsFlag.
 */
package app.core;

import java.util.List;

import app.core.AnalyticsFlagsSupplier;
import app.core.AnalyticsFlags;
import app.core.MeasurementFlagSupplier;
import app.core.MeasurementConfigKeys;

public final class AnalyticsFlagProvider implements MeasurementFlagSupplier {
    public static final AnalyticsFlagProvider INSTANCE = new AnalyticsFlagProvider();

    @Override
    public final Object get() {
        List flagList = MeasurementConfigKeys.keys;
        ((AnalyticsFlags)AnalyticsFlagsSupplier.INSTANCE.get()).getClass();
        return ((Boolean)AnalyticsFlags.analyticsFlag.get()).booleanValue();
    }
}
