/*
 * A media key for an unsupported category, with one shared instance named "Unsupported" with code
 * 1.
 */
package app.core;

public final class UnsupportedCategory extends MediaKey {
    public static final UnsupportedCategory UNSUPPORTED = new UnsupportedCategory("Unsupported", 1);

    public UnsupportedCategory(String name, int code) {
        super(name, code);
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, whatever their name or code. This matches the constant
        // hashCode.
        return this == obj || obj instanceof UnsupportedCategory;
    }

    @Override
    public int hashCode() {
        return 1716505109;
    }

    @Override
    public String toString() {
        return "Unsupported";
    }
}
