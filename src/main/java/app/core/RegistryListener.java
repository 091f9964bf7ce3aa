package app.core;

/**
 * A listener kept weakly by WeakListenerRegistry, by type.
 */
public interface RegistryListener {
}
