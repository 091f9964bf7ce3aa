package app.core;

import kotlin.Unit;

/** The result callback of a safe-box dialog opened from a play request that handles nothing further. */
public final class SafeBoxPlaySource implements OneArgFunction {
    public static final SafeBoxPlaySource DEFAULT = new SafeBoxPlaySource();

    @Override
    public final Object invoke(Object arg) {
        return Unit.INSTANCE;
    }
}
