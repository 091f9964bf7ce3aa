package app.core;

/**
 * Marks a way of installing secondary dex files into a class loader.
 */
public interface DexLoaderStrategy {
}
