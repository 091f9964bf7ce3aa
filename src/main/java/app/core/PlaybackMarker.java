/*
 * Empty marker interface that adds no methods, only a type to test for.
 */
package app.core;

public interface PlaybackMarker {}
