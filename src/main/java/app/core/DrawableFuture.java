package app.core;

/**
 * A resource handle whose value is a drawable.
 */
public interface DrawableFuture extends ProviderHandle {
}
