package app.core;

/** Uploads a transport's events and hands a failed upload back to its queue for a later attempt. */
public final class Dispatcher {
    public final EventQueue queue;

    public Dispatcher(EventQueue queue) {
        this.queue = queue;
    }
}
