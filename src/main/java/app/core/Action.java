/*
 * Callback with no arguments or result, run for its side effect.
 */
package app.core;

public interface Action {
    void run();
}
