package app.core;

/**
 * Names a delegated property, so that its store can tell which property is read.
 */
public interface PropertyRef {
    String getName();
}
