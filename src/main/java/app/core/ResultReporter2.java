/*
 * Sets the "result" property of an analytics event to true when mode is 0 and to false for any
 * other mode. Two shared instances, TRUE_REPORTER and FALSE_REPORTER, cover both values. It is
 * called as a one-argument function, so invoke passes its argument to report and returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResultReporter2 extends Lambda<Object> implements OneArgFunction {
    public static final ResultReporter2 TRUE_REPORTER = new ResultReporter2(0);
    public static final ResultReporter2 FALSE_REPORTER = new ResultReporter2(1);
    public final int mode;

    public ResultReporter2(int mode) {
        super(1);
        this.mode = mode;
    }

    /**
     * The builder is cast to AnalyticsEvent, so a ReportBuilder of any other kind fails with
     * ClassCastException.
     */
    public final void report(ReportBuilder builder) {
        switch (mode) {
            case 0:
                if (builder == null) {
                    NullChecks.throwParameterIsNull("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) builder).setProperty(Boolean.TRUE, "result");
                break;
            default:
                if (builder == null) {
                    NullChecks.throwParameterIsNull("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) builder).setProperty(Boolean.FALSE, "result");
                break;
        }
    }

    @Override
    public final Object invoke(Object builder) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                report((ReportBuilder) builder);
                return unit;
            default:
                report((ReportBuilder) builder);
                return unit;
        }
    }
}
