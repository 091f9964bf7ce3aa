/*
 * Marker interface that extends BaseFunction without adding members.
 */
package app.core;

public interface ExtendedFunction extends BaseFunction {
}
