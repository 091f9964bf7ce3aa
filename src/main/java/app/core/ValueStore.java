package app.core;

/**
 * The value that a TypedDelegate of a kind without a role of its own keeps as its target; no role
 * reads it.
 */
public final class ValueStore {
}
