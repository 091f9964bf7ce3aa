/*
 * Declares no members; implementing it only gives a class a type that can be checked with
 * instanceof.
 */
package app.core;

public interface PlayerSettingsMarker {}
