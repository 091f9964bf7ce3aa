package app.core;

/**
 * A group of measurement flags read from the remote configuration.
 */
public interface RemoteConfigImpl {
}
