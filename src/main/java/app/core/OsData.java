/*
 * Immutable value holding an OS release, an OS code name and a rooted flag, with equals, hashCode
 * and toString based on all three. The constructor rejects either null string with a
 * NullPointerException naming the field, so the other methods dereference both fields without
 * checks.
 */
package app.core;

public final class OsData {
    public final String osCodeName;
    public final String osRelease;
    public final boolean rooted;

    public OsData(String osRelease, String osCodeName, boolean rooted) {
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.rooted = rooted;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof final OsData other) {
            // Equal only when the release, code name and rooted flag all match.
            if (!this.osRelease.equals(other.osRelease) || !this.osCodeName.equals(other.osCodeName) || this.rooted != other.rooted) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same multiplier used between fields; 1231 and 1237 are
        // Boolean.hashCode for true and false.
        return ((this.osRelease.hashCode() ^ 0xF4243) * 1000003 ^ this.osCodeName.hashCode()) * 1000003 ^ (this.rooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.rooted + "}";
    }
}
