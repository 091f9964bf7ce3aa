package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the privacy folder's load_complete exposure with its position source and media count.
 */
public final class ExposureLogger2 extends Lambda<Object> implements OneArgFunction {
    public final int count;

    public ExposureLogger2(int count) {
        super(1);
        this.count = count;
    }

    @Override
    public final Object invoke(Object event) {
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) event;
        analyticsEvent.setProperty("privacy_folder", "position_source");
        analyticsEvent.setProperty(count, "media_count");
        return Unit.INSTANCE;
    }
}
