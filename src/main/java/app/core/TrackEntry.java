package app.core;

/**
 * One track as the track lists sort it: its title, its file's display name, how often it was
 * played and when it was added (seconds).
 */
public final class TrackEntry {
    public String title;
    public String displayName;
    public int playCount;
    public int dateAdded;
}
