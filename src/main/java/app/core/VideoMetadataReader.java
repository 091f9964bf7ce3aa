package app.core;

/** Reads the tags of a video file; enabled tells whether its frames may be read as well. */
public final class VideoMetadataReader extends DefaultMetadataReader {
    public boolean enabled;
}
