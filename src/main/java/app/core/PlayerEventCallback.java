/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app.core;

public interface PlayerEventCallback {}
