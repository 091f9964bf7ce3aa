/*
 * Abstract PlayerEventListener subtype that adds no members of its own.
 */
package app.core;

public abstract class MediaPlayerListener extends PlayerEventListener {}
