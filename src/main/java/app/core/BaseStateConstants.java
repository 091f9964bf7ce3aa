package app.core;

/**
 * The base of the classes that hold state constants.
 */
public abstract class BaseStateConstants {
}
