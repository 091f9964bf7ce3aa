package app.core;

/**
 * An entry of a mixed list (a folder, a playlist) as the sort orders and the rows see it. What an
 * entry doesn't keep counts as 0; one without a date added (a folder) was last added to when it
 * was last modified.
 */
public interface MixItem {
    String getName();

    long getModifiedTime();

    default long getDateAdded() {
        return getModifiedTime();
    }

    default long getPlayCount() {
        return 0L;
    }

    default int getMediaCount() {
        return 0;
    }

    default long getTotalDuration() {
        return 0L;
    }
}
