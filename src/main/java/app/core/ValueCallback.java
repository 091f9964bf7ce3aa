/*
 * Callback that receives one value of any type and returns nothing.
 */
package app.core;

public interface ValueCallback {
    public void accept(Object object);
}
