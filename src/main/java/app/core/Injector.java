package app.core;

/**
 * A component that fills in the members of the object that owns it.
 */
public interface Injector {
    void inject();
}
