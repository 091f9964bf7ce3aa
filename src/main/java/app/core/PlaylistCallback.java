package app.core;

/**
 * What a playlist dialog hands its outcome to (see PlaylistNameListener for the name).
 */
public interface PlaylistCallback {
}
