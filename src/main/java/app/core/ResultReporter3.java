package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResultReporter3 extends Lambda<Object> implements OneArgFunction {
    public static final ResultReporter3 falseReporter;
    public static final ResultReporter3 trueReporter;
    public final int kind;

    static {
        falseReporter = new ResultReporter3(0);
        trueReporter = new ResultReporter3(1);
    }

    public ResultReporter3(int i) {
        super(1);
        kind = i;
    }

    /**
     * The builder is cast to AnalyticsEvent, so a ReportBuilder of another class throws
     * ClassCastException; a null builder fails through NullChecks under the name $this$report.
     */
    public final void report(ReportBuilder reportBuilder) {
        switch (kind) {
            default: {
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty(true, "result");
                    return;
                }
                NullChecks.throwParameterIsNullException("$this$report");
                throw null;
            }
            case 0: {
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty(false, "result");
                    return;
                }
                NullChecks.throwParameterIsNullException("$this$report");
                throw null;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            default: {
                this.report((ReportBuilder)object);
                return Unit.INSTANCE;
            }
            case 0: {
                this.report((ReportBuilder)object);
                return Unit.INSTANCE;
            }
        }
    }
}
