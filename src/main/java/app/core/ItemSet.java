package app.core;

import java.util.List;

/**
 * A set of values, kept in the order they were given.
 */
public final class ItemSet {
    public final List values;

    public ItemSet(List values) {
        this.values = values;
    }
}
