/*
 * Keeps one crash-report thread as an immutable value whose equality, hash and text all cover its
 * name, importance and frames.
 */
package app.core;

/** One thread of a crash report: its name, importance and stack frames. */
public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final ApplicationInfo2 frames;

    public ThreadInfo(String name, int importance, ApplicationInfo2 frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ThreadInfo)) {
            return false;
        }
        ThreadInfo other = (ThreadInfo) obj;
        // The name and frames are compared through their own equals, so a null name or null frames
        // throws NullPointerException here.
        return this.name.equals(other.name) && this.importance == other.importance && this.frames.equals(other.frames);
    }

    @Override
    public final int hashCode() {
        // The fields are mixed with the same factor as equals compares them, so equal instances
        // give equal hashes.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
