package app.core;

/**
 * Lays out the items of a flow layout.
 */
public interface LayoutHelper {
}
