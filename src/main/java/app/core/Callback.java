/*
 * Single-method callback that receives one untyped result object.
 */
package app.core;

public interface Callback {
    void onResult(Object obj);
}
