package app.core;

/**
 * Answers one query with a value computed when asked.
 */
public interface Querier {
    Object query();
}
