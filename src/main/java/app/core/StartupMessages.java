package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log lines of the start-up dispatch, built only when logging is on.
 */
public final class StartupMessages extends Lambda implements Function0 {
    /** The line logged once every start-up task has reported. */
    public static final StartupMessages MESSAGE = new StartupMessages();

    public StartupMessages() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "All startup tasks completed.";
    }
}
