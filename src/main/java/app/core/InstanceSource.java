package app.core;

/**
 * Supplies a new instance on each call.
 */
public interface InstanceSource {
    Object createSession();
}
