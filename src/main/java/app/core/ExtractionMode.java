/*
 * A two-valued choice, NATIVE_ONLY or FULL, for how extraction runs.
 */
package app.core;

public enum ExtractionMode {
	NATIVE_ONLY,
	FULL
}
