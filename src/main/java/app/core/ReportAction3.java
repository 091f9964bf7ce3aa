/*
 * Fills an analytics event with two values whose property names depend on kind. Kind 0 writes
 * reason and content_source, 1 writes trigger_tag and label, 2 to 4 write operation_source plus a
 * field of their own, and any other kind writes url and sets the event action. invoke forwards
 * every kind to report and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ReportAction3 extends Lambda implements kotlin.jvm.functions.Function1 {

    public final String extra;
    public final String value;
    public final int kind;

    /**
     * Argument order differs from field order: value first, then extra, then kind. Example:
     * ReportAction3("share", "home", 1) writes trigger_tag=share and label=home.
     */
    public ReportAction3(String value, String extra, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    public final void report(ReportBuilder builder) {
        switch (kind) {
            case 0:
                // Every branch repeats this null check, so a null builder throws for any kind.
                if (builder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }

                // Only kind 0 skips writing when value is null; the other kinds write both
                // properties even if null.
                if (value != null) {
                    // The builder is cast to AnalyticsEvent, so any other ReportBuilder fails with
                    // a ClassCastException.
                    AnalyticsEvent event = (AnalyticsEvent) builder;
                    event.setProperty(value, "reason");
                    event.setProperty(extra, "content_source");
                }
                return;
            case 1: {
                if (builder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }

                AnalyticsEvent event = (AnalyticsEvent) builder;
                event.setProperty(value, "trigger_tag");
                event.setProperty(extra, "label");
                return;
            }
            case 2: {
                if (builder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }

                AnalyticsEvent event = (AnalyticsEvent) builder;
                event.setProperty(value, "operation_source");
                event.setProperty(extra, "view_artist");
                return;
            }
            case 3: {
                if (builder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }

                AnalyticsEvent event = (AnalyticsEvent) builder;
                event.setProperty(value, "operation_source");
                event.setProperty(extra, "notification_bar_trigger_scene");
                return;
            }
            case 4: {
                if (builder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }

                AnalyticsEvent event = (AnalyticsEvent) builder;
                event.setProperty(value, "operation_source");
                event.setProperty(extra, "screen_rotation_state");
                return;
            }
            // Covers every kind outside 0 to 4, negatives included; here extra becomes the event
            // action, not a property.
            default: {
                if (builder == null) {
                    Intrinsics.throwParameterIsNullNPE("$this$report");
                    throw null;
                }

                AnalyticsEvent event = (AnalyticsEvent) builder;
                event.setProperty(value, "url");
                event.setAction(extra);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        // All branches act the same, since report does the dispatch on kind.
        switch (kind) {
            case 0:
                report((ReportBuilder) object);
                return unit;
            case 1:
                report((ReportBuilder) object);
                return unit;
            case 2:
                report((ReportBuilder) object);
                return unit;
            case 3:
                report((ReportBuilder) object);
                return unit;
            case 4:
                report((ReportBuilder) object);
                return unit;
            default:
                report((ReportBuilder) object);
                return unit;
        }
    }
}
