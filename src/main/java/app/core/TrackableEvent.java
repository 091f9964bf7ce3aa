/*
 * Marker interface extending BaseItem with no members of its own.
 */
package app.core;

public interface TrackableEvent extends BaseItem {
}
