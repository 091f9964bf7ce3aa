package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Shared callbacks that capture nothing.
 */
public final class CallbackInstances {
    /** Runs when the chart playlist fails to load: with no list there is nothing to queue. */
    public static final Function0 CHART_PLAYLIST = UnitFunction.INSTANCE;

    private CallbackInstances() {
    }
}
