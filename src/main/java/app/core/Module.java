package app.core;

/**
 * The one shared instance that SingletonSupplier2 supplies; it carries no state.
 */
public final class Module implements Marker2 {
}
