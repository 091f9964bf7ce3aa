package app.core;

/**
 * Adds no members to Marker, so implementing it only adds the type.
 */
public abstract interface MarkerInterface extends Marker {
}
