package app.core;

/**
 * The clock that a renderer keeps for the media it plays.
 */
public interface TimelineClock {
}
