package app.core;

import java.util.concurrent.Executor;

/** Runs commands through MainThreadPoster: kind 0 on the main thread, any other kind on its worker pool. */
public final class WorkerExecutor implements Executor {
    public final int kind;

    public WorkerExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                MainThreadPoster.getInstance().postToMainThread(command);
                return;
            default:
                MainThreadPoster.getInstance().handlerHolder.executor.execute(command);
                return;
        }
    }
}
