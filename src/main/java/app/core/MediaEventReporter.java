/*
 * Callable analytics step that stamps an event with the wrapped media group's item count as
 * videos_count and its key as category. Mode 0 serves click reports and any other mode exposure
 * reports; both write the same two properties and differ only in the parameter name reported on a
 * null argument.
 */
package app.core;

import com.tordevio.larkplayer.media.FoldedMediaWrapper;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MediaEventReporter extends Lambda<Object> implements OneArgFunction {
    
    public final int mode;
    public final FoldedMediaWrapper wrapper;

    public MediaEventReporter(FoldedMediaWrapper wrapper, int mode) {
        // Arity 1 for the Kotlin Lambda base, matching the single-argument invoke.
        super(1);
        this.mode = mode;
        this.wrapper = wrapper;
    }

    public final void reportEvent(ReportBuilder reportClickEvent) {
        switch (mode) {
            case 0:
                if (reportClickEvent == null) {
                    CoreUtils.checkParameter("$this$reportClickEvent");
                    throw null;
                }
                // The builder must actually be an AnalyticsEvent, or the cast throws
                // ClassCastException.
                AnalyticsEvent event = (AnalyticsEvent) reportClickEvent;
                event.setProperty(wrapper.getCount(), "videos_count");
                event.setProperty(wrapper.getKey(), "category");
                break;
            default:
                if (reportClickEvent == null) {
                    CoreUtils.checkParameter("$this$reportExposureEvent");
                    throw null;
                }
                event = (AnalyticsEvent) reportClickEvent;
                event.setProperty(wrapper.getCount(), "videos_count");
                event.setProperty(wrapper.getKey(), "category");
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                reportEvent((ReportBuilder) p1);
                return unit;
            default:
                reportEvent((ReportBuilder) p1);
                return unit;
        }
    }
}
