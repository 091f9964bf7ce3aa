package app.core;

/**
 * Something that runs work on the thread of its handler.
 */
public interface ExecutorOwner {
}
