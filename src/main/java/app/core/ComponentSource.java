package app.core;

/**
 * What a contextual component is built from, beside its config and context.
 */
public interface ComponentSource {
}
