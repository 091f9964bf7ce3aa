/*
 * Marker interface extending BaseListener; it declares no members.
 */
package app.core;

public interface Listener extends BaseListener {
}
