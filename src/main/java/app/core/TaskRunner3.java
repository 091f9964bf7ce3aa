package app.core;

/**
 * Work that its owner hands to another thread to run: execute, or the primary or default form.
 */
public interface TaskRunner3 {
    void execute();

    void runPrimaryTask();

    void runDefaultTask();
}
