package app.core;

/**
 * A tag known by its name.
 */
public abstract class NamedTag {
    public final String name;

    protected NamedTag(String name) {
        this.name = name;
    }
}
