/*
 * A callback that receives a single int value through onChanged.
 */
package app.core;

public interface IntCallback {
    void onChanged(int value);
}
