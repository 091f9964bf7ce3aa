/*
 * Packs several one-argument callbacks into one Kotlin Lambda, chosen by the id it is built with.
 * Ids 0 to 10 take a ReportBuilder, fill properties on it as an AnalyticsEvent through reportEvent
 * and return Unit. Any other id takes a String and returns value with that string appended. value
 * is the only data the callbacks carry, and every call reads id again, so one instance always
 * behaves the same way.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsReporter2 extends Lambda implements Function1, kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in both invoke and reportEvent; ids 0 to 10 report, any other id
     * concatenates.
     */
    public final int id;
    /**
     * The payload of every branch: a property value for the report ids, or the prefix for the
     * string id.
     */
    public final String value;

    public AnalyticsReporter2(String str, int i) {
        // Arity 1, matching the single argument of invoke.
        super(1);
        this.id = i;
        this.value = str;
    }

    @Override // app.core.Function1
    public final Object invoke(Object obj) {
        // The report cases all route to reportEvent, which switches on id again to pick the
        // property key.
        switch (this.id) {
            case 0:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 1:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 2:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 3:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 4:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 5:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 6:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 7:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 8:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 9:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            case 10:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
            // Any id outside 0 to 10, negative ones included: obj must be a String, so a
            // ReportBuilder here fails the cast. Example: value "> " and obj "abc" give "> abc".
            default:
                String str = (String) obj;
                if (str == null) {
                    Intrinsics.throwParameterIsNullNPE("line");
                    throw null;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(this.value);
                sb.append(str);
                return sb.toString();
        }
    }

    /**
     * Writes the properties for this id onto the builder, which must be an AnalyticsEvent or the
     * cast throws ClassCastException. A null builder throws NullPointerException naming the
     * receiver parameter of the calling lambda. Ids 5 and 6 write the same key.
     */
    public final void reportEvent(ReportBuilder reportBuilder) {
        // Count shared by the two branches that report a batch of one item.
        Integer integer = 1;
        switch (this.id) {
            case 0:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "content_source");
                return;
            case 1:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "receive_state");
                return;
            case 2:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "reason");
                return;
            case 3:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$reportClickEvent");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "type");
                return;
            case 4:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("it");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "arg3");
                return;
            case 5:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "operation_source");
                return;
            case 6:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "operation_source");
                return;
            case 7:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "error");
                return;
            case 8:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$reportClickEvent");
                    throw null;
                }
                // Id 8, e.g. with value "menu": type is set to video, operation_source to menu and
                // videos_count to 1.
                AnalyticsEvent analyticsEvent2 = (AnalyticsEvent) reportBuilder;
                analyticsEvent2.setProperty("video", "type");
                analyticsEvent2.setProperty(this.value, "operation_source");
                analyticsEvent2.setProperty(integer, "videos_count");
                return;
            case 9:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }
                ((AnalyticsEvent) reportBuilder).setProperty(this.value, "position_source");
                return;
            // Reached by id 10 from invoke, and by any id above 9 or below 0 when reportEvent is
            // called directly; mirrors id 8 but with music and songs_count.
            default:
                if (reportBuilder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$reportClickEvent");
                    throw null;
                }
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) reportBuilder;
                analyticsEvent.setProperty("music", "type");
                analyticsEvent.setProperty(this.value, "operation_source");
                analyticsEvent.setProperty(integer, "songs_count");
                return;
        }
    }
}
