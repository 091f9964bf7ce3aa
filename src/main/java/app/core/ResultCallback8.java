/*
 * Single-method callback that is handed an ObjectProvider through onResult.
 */
package app.core;

public interface ResultCallback8 {
    void onResult(ObjectProvider provider);
}
