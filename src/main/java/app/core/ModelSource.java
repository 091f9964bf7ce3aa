package app.core;

/**
 * A source that a model is read from.
 */
public interface ModelSource {
}
