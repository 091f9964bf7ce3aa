/*
 * Singleton media key for an empty path, with code 2, whose equality goes by type rather than
 * identity.
 */
package app.core;

public final class EmptyPathCategory extends MediaKey {
    public static final EmptyPathCategory EMPTY_PATH = new EmptyPathCategory("EmptyPath", 2);

    public EmptyPathCategory(String name, int code) {
        super(name, code);
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, which stays consistent with the constant hash code below.
        return this == obj || obj instanceof EmptyPathCategory;
    }

    @Override
    public int hashCode() {
        return 583864050;
    }

    @Override
    public String toString() {
        return "EmptyPath";
    }
}
