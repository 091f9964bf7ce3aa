package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a pair of properties to an analytics event before it is reported. Kind 3 sets the
 * operation source and the trigger.
 */
public final class ReportPropertyAppender extends Lambda<Object> implements OneArgFunction {
    public final String first;
    public final String second;
    public final int kind;

    public ReportPropertyAppender(String first, String second, int kind) {
        super(1);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        AnalyticsEvent event = (AnalyticsEvent) arg;
        if (this.kind == 3) {
            event.setProperty(this.first, "operation_source");
            event.setProperty(this.second, "trigger");
        }
        return Unit.INSTANCE;
    }
}
