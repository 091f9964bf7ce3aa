/*
 * Holds one shared HandlerFactory that PlayerBuilder uses as its default clock.
 */
package app.core;

public interface PlayerDefaults {
    HandlerFactory defaultClock = new HandlerFactory();
}
