package app.core;

/** A named job waiting in a JobQueue. */
public final class QueuedJob {
    public final String name;

    public QueuedJob(String name) {
        this.name = name;
    }
}
