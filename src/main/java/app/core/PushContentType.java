package app.core;

/**
 * What a push offers; the payload names it in its content_type.
 */
public enum PushContentType {
    PLAYLIST,
    SONG,
    V4_PLAYLIST,
    V4_SONG,
    URL,
    V4_NEW_PLAYLIST,
    FEATURE
}
