package app.core;

/**
 * The flag holder that SharedSupplier supplies; it declares no members itself.
 */
public interface AppConfig {
}
