/*
 * Value object that wraps one nullable Tag22 operation and gives it value semantics. Two instances
 * are equal when their operations are equal, with null matching null. The hash code and the text
 * form are both derived from that single field.
 */
package app.core;

public final class AudioFolderExtraInfo {
    public final Tag22 operation;

    public AudioFolderExtraInfo(Tag22 operation) {
        this.operation = operation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AudioFolderExtraInfo)) {
            return false;
        } else {
            AudioFolderExtraInfo info = (AudioFolderExtraInfo)other;
            return Intrinsics.areEqual(this.operation, info.operation);
        }
    }

    @Override
    public final int hashCode() {
        Tag22 value = this.operation;
        int hash;
        // A null operation hashes to 0, which keeps hashCode consistent with equals treating two
        // null operations as equal.
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AudioFolderExtraInfo(operation=");
        builder.append(this.operation);
        builder.append(")");
        return builder.toString();
    }
}
