package app.core;

/**
 * How a layout node's size is set on one axis.
 */
public enum SizeMode {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
