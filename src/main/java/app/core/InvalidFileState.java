/*
 * Represents the "InvalidFile" state of MediaKey with code 5. equals accepts any InvalidFileState,
 * and the fixed hashCode keeps hashing consistent with that.
 */
package app.core;

/** The "InvalidFile" file state; all instances are equal. */
public final class InvalidFileState extends MediaKey {
    public static final InvalidFileState INVALID_FILE = new InvalidFileState("InvalidFile", 5);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidFileState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1137736302;
    }

    @Override
    public String toString() {
        return "InvalidFile";
    }

    public InvalidFileState(String name, int code) {
        super(name, code);
    }
}
