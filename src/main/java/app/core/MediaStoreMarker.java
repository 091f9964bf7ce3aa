/*
 * Declares no members, so implementing it only adds a type that other code can test with
 * instanceof.
 */
package app.core;

public interface MediaStoreMarker {}
