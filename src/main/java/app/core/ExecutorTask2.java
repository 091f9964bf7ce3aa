/*
 * Runnable that, when run, hands its task and callback to the owner's executor wrapped in a
 * RunnableWrapper. The wrapper's mode comes from this object's mode. Nothing is submitted until
 * run is called.
 */
package app.core;

public final class ExecutorTask2 implements Runnable {
    public final int mode;
    public final ExecutorHolder2 owner;
    public final Runnable task;
    public final TypedHolder callback;

    public ExecutorTask2(final ExecutorHolder2 owner, final Runnable task, final TypedHolder callback, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Maps modes to wrapper modes: 0 gives 0, 1 gives 2, and any other value gives 1. For
        // example, mode 5 submits a wrapper with mode 1.
        switch (this.mode) {
            case 0: {
                final ExecutorHolder2 owner = this.owner;
                final Runnable task = this.task;
                final TypedHolder callback = this.callback;
                // getClass acts as a null check, so a null owner throws NullPointerException
                // before anything is submitted.
                owner.getClass();
                owner.executor.execute(new RunnableWrapper(task, callback, 0));
                break;
            }
            case 1: {
                final ExecutorHolder2 owner = this.owner;
                final Runnable task = this.task;
                final TypedHolder callback = this.callback;
                owner.getClass();
                owner.executor.execute(new RunnableWrapper(task, callback, 2));
                break;
            }
            default: {
                final ExecutorHolder2 owner = this.owner;
                final Runnable task = this.task;
                final TypedHolder callback = this.callback;
                owner.getClass();
                owner.executor.execute(new RunnableWrapper(task, callback, 1));
                break;
            }
        }
    }
}
