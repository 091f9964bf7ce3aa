/*
 * One-argument Kotlin function that writes a boolean "result" property onto an analytics event.
 * Instances built with 0 write false and all others write true, and the two shared constants cover
 * both cases. invoke forwards its argument to report and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class ResultReporter extends Lambda implements Function1 {
    public static final ResultReporter REPORT_FALSE = new ResultReporter(0);
    public static final ResultReporter REPORT_TRUE = new ResultReporter(1);

    // 0 reports a false result, any other value a true one.
    public final int classId;

    public ResultReporter(int i) {
        // Arity 1 tells Lambda that this function takes one argument.
        super(1);
        this.classId = i;
    }

    /**
     * A null builder throws before the cast. A ReportBuilder that is not an AnalyticsEvent throws
     * ClassCastException.
     */
    public final void report(ReportBuilder report) {
        switch (this.classId) {
            case 0:
                if (report == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) report).setProperty(Boolean.FALSE, "result");
                return;
            default:
                if (report == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) report).setProperty(Boolean.TRUE, "result");
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                report((ReportBuilder) obj);
                return unit;
            default:
                report((ReportBuilder) obj);
                return unit;
        }
    }
}
