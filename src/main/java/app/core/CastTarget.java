package app.core;

/** A type that the factory registry never expects to be handed. */
public interface CastTarget {
}
