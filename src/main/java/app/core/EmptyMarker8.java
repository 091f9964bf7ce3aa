package app.core;

/**
 * A marker interface with no members. It adds no behavior.
 */
public interface EmptyMarker8 {}
