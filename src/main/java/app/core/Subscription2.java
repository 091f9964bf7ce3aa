/*
 * Marker subtype of BaseFunction that declares no members of its own.
 */
package app.core;

public interface Subscription2 extends BaseFunction {
}
