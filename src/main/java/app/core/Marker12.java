/*
 * Declares no methods; only the type itself is used.
 */
package app.core;

public interface Marker12 {
}
