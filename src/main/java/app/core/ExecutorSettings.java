package app.core;

/**
 * Told when an image load job finishes or is cancelled; an ExecutorBundle holds one.
 */
public interface ExecutorSettings {
}
