/*
 * Declares release, a slot number, a class and an object accessor.
 */
package app.core;

public interface ProviderHandle {
    void release();

    int getSlot();

    Class getType();

    Object get();
}
