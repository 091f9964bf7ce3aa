package app.core;

/**
 * Marks the owner that posts a TaskRunner3 and must still be there when it runs.
 */
public interface TaskOwner {
}
