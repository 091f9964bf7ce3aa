package app.core;

/**
 * A coroutine that sends what it produces into a channel.
 */
public interface SendScope {
}
