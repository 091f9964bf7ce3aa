/*
 * Three kinds of version: language, compiler and API.
 */
package app.core;

public enum VersionKind {
	LANGUAGE_VERSION,
	COMPILER_VERSION,
	API_VERSION;
}
