/*
 * A single MediaKey named "DuplicateFile" with value 3. Equality depends only on the type, so
 * every DuplicateFileType equals every other one, and the hash code is one constant to match.
 */
package app.core;

public final class DuplicateFileType extends MediaKey {
    public static final DuplicateFileType DUPLICATE_FILE = new DuplicateFileType("DuplicateFile", 3);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DuplicateFileType)) {
            return false;
        }
        DuplicateFileType duplicateFileType = (DuplicateFileType) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2132094234;
    }

    @Override
    public final String toString() {
        return "DuplicateFile";
    }

    public DuplicateFileType(String name, int i) {
        super(name, i);
    }
}
