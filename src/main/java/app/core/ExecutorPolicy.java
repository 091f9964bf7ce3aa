package app.core;

/**
 * Told when a loaded resource is released; an ExecutorBundle holds one.
 */
public interface ExecutorPolicy {
}
