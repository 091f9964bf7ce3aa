/*
 * Marker interface that extends BaseFunction and adds no members.
 */
package app.core;

public interface ExtraMarker2 extends BaseFunction {
}
