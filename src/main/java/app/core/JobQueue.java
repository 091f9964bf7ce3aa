package app.core;

/** A named queue of background jobs. */
public final class JobQueue {
    public final String name;

    public JobQueue(String name) {
        this.name = name;
    }
}
