package app.core;

/**
 * A value that may arrive later: listeners added now are called once it is there.
 */
public interface EventBus {
    void addListener(ResultCallback8 listener);
}
