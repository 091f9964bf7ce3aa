package app.core;

/**
 * Runs on the messaging client's executor once its connection is up: the connection's queue is
 * worked off, so an idle connection is released.
 */
public final class ManagerTask implements Runnable {
    public final RequestQueue manager;
    public final int kind;

    public ManagerTask(RequestQueue manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (this.manager) {
            this.manager.drainQueue();
        }
    }
}
