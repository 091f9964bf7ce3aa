package app.core;

/**
 * Measures a layout node for the modes and sizes a request asks, and writes what it found into
 * the request.
 */
public interface MeasureCallback {
    void b(TreeNode node, MeasureRequest request);
}
