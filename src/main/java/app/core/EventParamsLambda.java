package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** Adds the position source to an analytics event before it is reported. */
public final class EventParamsLambda extends Lambda<Object> implements OneArgFunction {
    public final String positionSource;
    public final int kind;

    public EventParamsLambda(String positionSource, int kind) {
        super(1);
        this.positionSource = positionSource;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        ((AnalyticsEvent) arg).setProperty(this.positionSource, "position_source");
        return Unit.INSTANCE;
    }
}
