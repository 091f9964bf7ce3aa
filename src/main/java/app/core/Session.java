package app.core;

/**
 * The session part of a metric that a StatusProvider exposes.
 */
public final class Session {
}
