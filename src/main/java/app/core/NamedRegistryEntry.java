/*
 * Every constructed instance adds itself to the static registry set, and nothing here removes
 * entries.
 */
package app.core;

import java.util.HashSet;

public abstract class NamedRegistryEntry {
    public static final HashSet<NamedRegistryEntry> registry = new HashSet<NamedRegistryEntry>();
    public final String name;

    public NamedRegistryEntry(final String name) {
        super();
        this.name = name;
        // Runs before any subclass constructor body, so the object is registered before it is
        // fully initialized.
        NamedRegistryEntry.registry.add(this);
    }
}
