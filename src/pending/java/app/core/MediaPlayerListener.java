package app.core;

/**
 * Subtype of PlayerEventListener that adds no methods of its own.
 */
public interface MediaPlayerListener extends PlayerEventListener {}
