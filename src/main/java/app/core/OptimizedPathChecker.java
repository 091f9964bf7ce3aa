package app.core;

/**
 * Marks a check of optimized dex file paths.
 */
public interface OptimizedPathChecker {
}
