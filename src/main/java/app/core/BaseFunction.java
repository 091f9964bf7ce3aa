package app.core;

/**
 * Common supertype of the function interfaces; declares nothing itself.
 */
public interface BaseFunction {
}
