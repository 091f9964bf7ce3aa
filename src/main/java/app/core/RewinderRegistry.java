package app.core;

/**
 * Gives, through build, a source that reads the given data from its start each time it is fetched.
 */
public interface RewinderRegistry {
    ResultSource build(Object data);
}
