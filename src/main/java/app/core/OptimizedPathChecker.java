package app.core;

/**
 * Marks a check of optimized dex file paths.
 */
public interface OptimizedPathChecker {
    boolean isOptimizedDexFile(Object pathList, java.io.File sourceDex, java.io.File optimizedDirectory);
}
