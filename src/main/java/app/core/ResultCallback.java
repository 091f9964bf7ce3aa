/*
 * Declares a single-method callback that receives one result of any type.
 */
package app.core;

public interface ResultCallback {
    public abstract void onResult(Object result);
}
