package app.core;

/**
 * One step of work on a value, such as a query on the event database or the reading of its
 * cursor, that gives a result.
 */
public interface ResultFunction {
    Object apply(Object input);
}
