package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy parts of a start-up task's run: kind 0 and 3 give the log lines before and after create,
 * kind 1 the task's class with its main-thread flags, kind 2 the task's class.
 */
public final class StartupCallback extends Lambda implements Function0 {
    public final StartupRunnable runnable;
    public final int kind;

    public StartupCallback(StartupRunnable runnable, int kind) {
        super(0);
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        DependentModule startup = (DependentModule) this.runnable.second;
        switch (this.kind) {
            case 0:
                return startup.getClass().getSimpleName() + " being create.";
            case 1:
                return new DurationParts(startup.getClass(), Boolean.valueOf(startup.callCreateOnMainThread()), Boolean.valueOf(startup.waitOnMainThread()));
            case 2:
                return startup.getClass();
            default:
                return startup.getClass().getSimpleName() + " was completed.";
        }
    }
}
