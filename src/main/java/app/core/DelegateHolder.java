package app.core;

/**
 * Holds a provider that is made after the objects that use it; it is set once.
 */
public final class DelegateHolder {
    public Provider3 delegate;
}
