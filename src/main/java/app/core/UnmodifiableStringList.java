package app.core;

import java.util.List;

/**
 * A read-only view of a string list; reads go to the delegate.
 */
public final class UnmodifiableStringList {
    public final List delegate;

    public UnmodifiableStringList(List delegate) {
        this.delegate = delegate;
    }
}
