/*
 * Declares an interface that extends BaseFunction and adds no members of its own.
 */
package app.core;

public interface ExtendedMarker extends BaseFunction {
}
