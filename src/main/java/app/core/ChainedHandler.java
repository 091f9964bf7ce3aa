/*
 * Contract for linking a handler to the next one in a chain.
 */
package app.core;

public interface ChainedHandler {
    void setNext(ChainedHandler chainedHandler);
}
