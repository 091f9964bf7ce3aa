/*
 * An action that, when called, asks the Producer held as the target queue's head for the stored
 * id.
 */
package app.core;

public final class ReleaseTask implements Action2 {
    public final MessageQueue2 target;
    public final long id;

    public ReleaseTask(MessageQueue2 target, long id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void call() {
        ((Producer) this.target.head).request(this.id);
    }
}
