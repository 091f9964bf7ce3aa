package app.core;

/** A compiled SQL statement: getDurationMs runs it as an insert, getCount as an update or delete. */
public interface PlaybackItem extends Playable {
    long getDurationMs();

    int getCount();
}
