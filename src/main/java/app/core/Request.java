package app.core;

/**
 * The network request part of a metric that a StatusProvider exposes.
 */
public final class Request {
}
