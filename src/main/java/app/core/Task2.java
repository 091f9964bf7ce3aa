/*
 * Callback with a single no-argument action and no result.
 */
package app.core;

public interface Task2 {
    void execute();
}
