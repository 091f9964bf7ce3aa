/*
 * Base type that gives each subclass instance its own empty entries HashMap.
 */
package app.core;

import java.util.HashMap;

public abstract class EntryStore {
    public final HashMap entries = new HashMap<>();
}
