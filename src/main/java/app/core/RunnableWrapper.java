/*
 * Runs a task and reports its outcome to a TypedHolder, with the mode choosing how.
 */
package app.core;

public final class RunnableWrapper implements Runnable {
    public final int mode;
    public final Runnable task;
    public final TypedHolder completer;

    public RunnableWrapper(Runnable runnable, TypedHolder holder, int mode) {
        this.mode = mode;
        this.task = runnable;
        this.completer = holder;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TypedHolder holder = completer;
        Runnable runnable = task;
        // Mode 0 records a failure and rethrows it, and sets no result on success. Mode 1 sets a
        // null result on success and records a failure without rethrowing. Any other mode only
        // records a failure and swallows it.
        switch (i) {
            case 0: {
                try {
                    runnable.run();
                } catch (Exception e) {
                    holder.setException(e);
                    throw e;
                }
                return;
            }
            case 1: {
                try {
                    runnable.run();
                    holder.setResult(null);
                } catch (Exception e) {
                    holder.setException(e);
                }
                return;
            }
            default: {
                try {
                    runnable.run();
                } catch (Exception e) {
                    holder.setException(e);
                }
            }
        }
    }
}
