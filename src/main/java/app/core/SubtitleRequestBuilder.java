package app.core;

/**
 * The values a TrackMetadata is built from; TrackMetadata.toBuilder gives one back filled in.
 */
public final class SubtitleRequestBuilder {
    public Object uri;
    public Object title;
    public Object artist;
    public int trackNumber;
    public int discNumber;
    public Object album;
    public Object genre;
}
