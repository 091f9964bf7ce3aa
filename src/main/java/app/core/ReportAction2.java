package app.core;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportAction2 extends Lambda<Object> implements OneArgFunction {
    public final int kind;
    public final Map extras;
    public final String value;

    public ReportAction2(String str, Map map, int i) {
        super(1);
        this.kind = i;
        this.value = str;
        this.extras = map;
    }

    /**
     * The builder is cast to AnalyticsEvent, so any other ReportBuilder fails with a
     * ClassCastException. A null builder throws.
     */
    public final void reportTo(ReportBuilder reportBuilder) {
        switch (this.kind) {
            case 0:
                if (reportBuilder != null) {
                    AnalyticsEvent analyticsEvent = (AnalyticsEvent) reportBuilder;
                    // setProperty takes the value first and the key second.
                    analyticsEvent.setProperty(this.value, "operation_source");
                    Map extras3 = this.extras;
                    if (extras3 != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) extras3.entrySet()) {
                            Object value3 = entry.getValue();
                            // Kind 0 skips extras whose value is null, while the other branch
                            // passes null values through.
                            if (value3 != null) {
                                analyticsEvent.setProperty(value3, (String) entry.getKey());
                            }
                        }
                        return;
                    }
                    return;
                }
                Checks.throwParameterIsNull("$this$report");
                throw null;
            default:
                if (reportBuilder != null) {
                    AnalyticsEvent analyticsEvent2 = (AnalyticsEvent) reportBuilder;
                    analyticsEvent2.setProperty(this.value, "url");
                    Map extras4 = this.extras;
                    if (extras4 != null) {
                        for (Map.Entry entry2 : (Set<Map.Entry>) extras4.entrySet()) {
                            String key = (String) entry2.getKey();
                            analyticsEvent2.setProperty(entry2.getValue(), key);
                        }
                        return;
                    }
                    return;
                }
                Checks.throwParameterIsNull("$this$report");
                throw null;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same thing, since reportTo already switches on kind. The result is
        // always Unit.
        switch (this.kind) {
            case 0:
                reportTo((ReportBuilder) obj);
                return unit;
            default:
                reportTo((ReportBuilder) obj);
                return unit;
        }
    }
}
