/*
 * Three shared callbacks, each of which puts one fixed property pair onto an analytics event.
 * invoke casts its argument, delegates to report, and returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportAction extends Lambda<Object> implements OneArgFunction {
    public static final ReportAction CANCEL = new ReportAction(0);
    public static final ReportAction CHECK_NOW = new ReportAction(1);
    public static final ReportAction LOCK_IN = new ReportAction(2);
    /**
     * Selects the property key: 0 gives cancel, 1 gives check_now, and any other value gives
     * lock_in.
     */
    public final int type;

    public ReportAction(int i) {
        // Arity is always one, whatever the type.
        super(1);
        this.type = i;
    }

    /**
     * Puts the pair ("cancel", "content"), ("check_now", "content") or ("lock_in", "content"). The
     * builder must be a AnalyticsEvent, and a null builder always ends in a throw.
     */
    public final void report(ReportBuilder reportBuilder) {
        switch (this.type) {
            case 0:
                // A ReportBuilder that is not an AnalyticsEvent fails the cast in each branch with
                // ClassCastException.
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty("cancel", "content");
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
            case 1:
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty("check_now", "content");
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
            // The default branch covers type 2 and any other value, so new ReportAction(7) also
            // reports lock_in.
            default:
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty("lock_in", "content");
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // All three branches make the same call; the type matters only inside report. An argument
        // that is not a ReportBuilder fails the cast before report runs.
        switch (this.type) {
            case 0:
                report((ReportBuilder) obj);
                return unit;
            case 1:
                report((ReportBuilder) obj);
                return unit;
            default:
                report((ReportBuilder) obj);
                return unit;
        }
    }
}
