package app.core;

/**
 * An entry known by its name; KindComparator kind 13 orders entries by name.
 */
public class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
