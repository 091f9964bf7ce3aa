/*
 * Marker interface extending ValueProvider without adding any members.
 */
package app.core;

public interface EventMarker extends ValueProvider {
}
