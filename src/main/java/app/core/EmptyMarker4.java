/*
 * Declares no members, so implementing it adds a type tag and no behavior.
 */
package app.core;

public interface EmptyMarker4
{
}
