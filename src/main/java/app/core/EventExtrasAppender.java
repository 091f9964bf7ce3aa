package app.core;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds an operation source and a map of extra properties to an AnalyticsEvent. A null map adds
 * only the source.
 */
public final class EventExtrasAppender extends Lambda implements Function1 {
    public final String operationSource;
    public final Map extras;
    public final int kind;

    public EventExtrasAppender(String operationSource, Map extras, int kind) {
        super(1);
        this.operationSource = operationSource;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEvent event = (AnalyticsEvent) obj;
        event.setProperty(this.operationSource, "operation_source");
        if (this.extras != null) {
            event.addProperties(this.extras);
        }
        return Unit.INSTANCE;
    }
}
