package app.core;

/**
 * A message of a Play services client that hands a result to a listener once. cancel drops the
 * listener, so a cancelled task delivers nothing.
 */
public abstract class MessageTask {
    public Object listener;
    public boolean delivered;

    public MessageTask(Object listener) {
        this.listener = listener;
    }

    public abstract void deliver(Object listener);

    public final void execute() {
        Object current;
        synchronized (this) {
            current = this.listener;
        }
        if (current != null) {
            deliver(current);
        }
        synchronized (this) {
            this.delivered = true;
        }
        cancel();
    }

    public final void cancel() {
        synchronized (this) {
            this.listener = null;
        }
    }
}
