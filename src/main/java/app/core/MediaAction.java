package app.core;

/**
 * What was done to a media item, as a media-scan report names it.
 */
public enum MediaAction {
    DELETE
}
