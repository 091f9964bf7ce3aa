package app.core;

/** The texts that a media row shows: its first line and the line under it. */
public class MediaItemModel {
    public String primaryText;
    public String secondaryText;
}
