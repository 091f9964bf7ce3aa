package app.core;

/** A step in a chain of delegates. */
public interface ChainStep {
}
