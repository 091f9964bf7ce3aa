package app.core;

/**
 * A unit of work that its owner hands to another thread to run.
 */
public interface TaskRunner3 {
    void execute();
}
