package app.core;

/**
 * Runs once per listener after a batch of player events, with the flags of every event in the
 * batch.
 */
public interface Attachable {
    void attach(Object listener, ConfigData flags);
}
