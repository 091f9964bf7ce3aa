package app.core;

/**
 * A player state handed to listeners as one value.
 */
public final class StateSnapshot {
}
