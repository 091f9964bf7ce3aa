/*
 * A MediaKey whose instances are all equal to one another, whatever name and code they were built
 * with.
 */
package app.core;

public final class NullUriCategory extends MediaKey {
    public static final NullUriCategory NULL_URI = new NullUriCategory("NullUri", 0);

    public NullUriCategory(String name, int code) {
        super(name, code);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof NullUriCategory;
    }

    @Override
    public int hashCode() {
        // Fixed, so that equal instances share one hash.
        return -336503227;
    }

    @Override
    public String toString() {
        return "NullUri";
    }
}
