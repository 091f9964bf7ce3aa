package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the click event of a confirmed song delete: type "music", where the delete came from and
 * how many songs it covers.
 */
public final class DeleteOkEventParams extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String operationSource;
    public final int count;

    public DeleteOkEventParams(String operationSource, int count) {
        super(1);
        this.operationSource = operationSource;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEvent event = (AnalyticsEvent) obj;
        event.setProperty("music", "type");
        event.setProperty(this.operationSource, "operation_source");
        event.setProperty(Integer.valueOf(this.count), "songs_count");
        return Unit.INSTANCE;
    }
}
