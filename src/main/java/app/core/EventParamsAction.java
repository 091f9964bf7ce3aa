package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The empty default of an event's extra-params block: it adds nothing to the event. */
public final class EventParamsAction implements Function1<AnalyticsEvent, Unit> {
    public static final EventParamsAction INSTANCE = new EventParamsAction();

    @Override
    public Unit invoke(AnalyticsEvent event) {
        return Unit.INSTANCE;
    }
}
