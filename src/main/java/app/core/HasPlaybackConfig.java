package app.core;

/**
 * For types that expose a PlaybackConfig through getConfig.
 */
public interface HasPlaybackConfig {
    PlaybackConfig getConfig();
}
