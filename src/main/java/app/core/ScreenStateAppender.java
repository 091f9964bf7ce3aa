package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adds the device state at the moment of a push ("screen_off", "background" or "foreground") to
 * its event.
 */
public final class ScreenStateAppender extends Lambda<Object> implements OneArgFunction {
    public final String screenState;
    public final int kind;

    public ScreenStateAppender(String screenState, int kind) {
        super(1);
        this.screenState = screenState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ((AnalyticsEvent) obj).setProperty(screenState, "screen_state");
        return Unit.INSTANCE;
    }
}
