/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package app.core;

public abstract class AbstractPlaceholder2 {}
