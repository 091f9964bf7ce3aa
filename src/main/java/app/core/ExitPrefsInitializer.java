package app.core;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

/**
 * Opens the preferences where the process start time, pid and exit details are kept for the next
 * start.
 */
public final class ExitPrefsInitializer extends Lambda implements NoArgFunction {
    public static final ExitPrefsInitializer INSTANCE = new ExitPrefsInitializer();

    public ExitPrefsInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppGlobals.appContext.getSharedPreferences("ProcessExitReasonSp", Context.MODE_PRIVATE);
    }
}
