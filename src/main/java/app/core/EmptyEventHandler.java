/*
 * Concrete EventHandler that adds no behavior of its own to the interface.
 */
package app.core;

public final class EmptyEventHandler implements EventHandler {
}
