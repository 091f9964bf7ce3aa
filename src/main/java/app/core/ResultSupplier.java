package app.core;

/**
 * Computes a result that may fail; the caller hands the result or the failure on.
 */
public interface ResultSupplier {
    Object compute() throws Exception;
}
