package app.core;

/** One row of playlist_media_table: the media location and, for online media, its id. */
public final class PlaylistMediaItem {
    public String location;
    public String onlineId;
}
