package app.core;

/**
 * Marks the player's listener that hears when its host asks playback to pause or resume.
 */
public interface PlaybackHostListener {
}
