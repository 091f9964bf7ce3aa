package app.core;

/**
 * Gives, through h, a source that reads the given data from its start each time it is fetched.
 */
public interface RewinderRegistry {
    ResultSource h(Object data);
}
