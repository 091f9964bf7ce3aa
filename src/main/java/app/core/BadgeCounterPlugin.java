/*
 * Marker interface that adds no members of its own to BaseFunction.
 */
package app.core;

public interface BadgeCounterPlugin extends BaseFunction {
}
