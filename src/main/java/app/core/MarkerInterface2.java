/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package app.core;

public interface MarkerInterface2 {
}
