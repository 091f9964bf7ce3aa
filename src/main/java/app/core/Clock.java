package app.core;

/**
 * A source of the current time, so that schedules can be computed against it.
 */
public interface Clock {
    long getTime();
}
