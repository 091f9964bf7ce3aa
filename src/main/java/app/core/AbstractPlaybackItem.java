/*
 * Declares an empty abstract base that implements PlaybackItem and adds nothing.
 */
package app.core;

public abstract class AbstractPlaybackItem implements PlaybackItem {}
