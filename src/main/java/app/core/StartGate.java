package app.core;

/**
 * Whether a lazily started sharing has been started yet; shared by its collectors.
 */
public final class StartGate {
    public boolean started;
}
