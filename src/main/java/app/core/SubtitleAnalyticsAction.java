/*
 * Shared one-argument Kotlin callbacks that fill in source properties on an analytics event for
 * the video detail, exit-play and subtitle actions. Each of the six constants carries a mode.
 * invoke passes its argument to reportEvent, which writes the properties for that mode, then
 * returns Unit. Exposure modes 0 and 3 set both a position and an operation source, while click
 * modes 1, 2, 4 and 5 set only the operation source.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SubtitleAnalyticsAction extends Lambda implements UnaryFunction {
    /**
     * Built once and shared. A callback holds no state besides its mode, so one instance can serve
     * any number of events.
     */
    public static final SubtitleAnalyticsAction VIDEO_DETAIL_EXPOSURE = new SubtitleAnalyticsAction(0);
    public static final SubtitleAnalyticsAction EXIT_PLAY_CLICK = new SubtitleAnalyticsAction(1);
    public static final SubtitleAnalyticsAction EXIT_PLAY_CLICK_2 = new SubtitleAnalyticsAction(2);
    public static final SubtitleAnalyticsAction SUBTITLE_MORE_EXPOSURE = new SubtitleAnalyticsAction(3);
    public static final SubtitleAnalyticsAction SUBTITLE_CLICK = new SubtitleAnalyticsAction(4);
    public static final SubtitleAnalyticsAction SUBTITLE_CLICK_2 = new SubtitleAnalyticsAction(5);
    /**
     * The constants use values 0 to 5, and any larger value behaves like 5.
     */
    public final int mode;

    public SubtitleAnalyticsAction(int i) {
        super(1);
        this.mode = i;
    }

    /**
     * Every mode needs a non-null builder. Otherwise throwNullArgument is called with a receiver
     * name, and the method never returns normally.
     */
    public final void reportEvent(ReportBuilder reportBuilder) {
        switch (this.mode) {
            case 0:
                // The builder must be an AnalyticsEvent, or the cast throws ClassCastException.
                if (reportBuilder != null) {
                    AnalyticsEvent eventReport = (AnalyticsEvent) reportBuilder;
                    // Pairs video_detail with position_source and exit_play with operation_source.
                    eventReport.setProperty("video_detail", "position_source");
                    eventReport.setProperty("exit_play", "operation_source");
                    return;
                }
                RuntimeHelpers.throwNullArgument("$this$reportExposureEvent");
                throw null;
            // Modes 1 and 2 write the same exit_play value, so those two constants report
            // identically.
            case 1:
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty("exit_play", "operation_source");
                    return;
                }
                RuntimeHelpers.throwNullArgument("$this$reportClickEvent");
                throw null;
            case 2:
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty("exit_play", "operation_source");
                    return;
                }
                RuntimeHelpers.throwNullArgument("$this$reportClickEvent");
                throw null;
            case 3:
                if (reportBuilder != null) {
                    AnalyticsEvent eventReport2 = (AnalyticsEvent) reportBuilder;
                    // Same shape as mode 0, but for the detail "more" position and the subtitle
                    // operation.
                    eventReport2.setProperty("video_detail_more", "position_source");
                    eventReport2.setProperty("subtitle", "operation_source");
                    return;
                }
                RuntimeHelpers.throwNullArgument("$this$reportExposureEvent");
                throw null;
            // Modes 4 and 5 both write subtitle as the operation source.
            case 4:
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty("subtitle", "operation_source");
                    return;
                }
                RuntimeHelpers.throwNullArgument("$this$reportClickEvent");
                throw null;
            // The default branch covers mode 5 and any value not handled above.
            default:
                if (reportBuilder != null) {
                    ((AnalyticsEvent) reportBuilder).setProperty("subtitle", "operation_source");
                    return;
                }
                RuntimeHelpers.throwNullArgument("$this$reportClickEvent");
                throw null;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every mode takes the same path; the switch only mirrors reportEvent's modes and always
        // returns Unit.INSTANCE.
        switch (this.mode) {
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
            default:
                reportEvent((ReportBuilder) obj);
                return Unit.INSTANCE;
        }
    }
}
