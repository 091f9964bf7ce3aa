/*
 * A concrete BaseLoadingTarget that adds and overrides nothing of its own.
 */
package app.core;

public final class EmptyLoadingTarget extends BaseLoadingTarget {
}
