package app.core;

/**
 * The media library's state as the scan reads it: settings.enabled is whether a scanned file's
 * metadata counts as complete, so that no later pass reads it again.
 */
public final class MediaLibraryState {
    public static final MediaLibraryState INSTANCE = new MediaLibraryState();

    public volatile ConfigState settings = new ConfigState(true);
}
