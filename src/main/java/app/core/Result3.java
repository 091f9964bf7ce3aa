package app.core;

/**
 * A set of measurement flags handed out by a scheduler.
 */
public interface Result3 {
}
