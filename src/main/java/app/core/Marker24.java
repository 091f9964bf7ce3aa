/*
 * Adds no members to AppLifecycleListener; implementing it only marks a type.
 */
package app.core;

public interface Marker24 extends AppLifecycleListener {
}
