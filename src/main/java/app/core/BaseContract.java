package app.core;

/**
 * Base of the animation contents that CombinedInterface joins.
 */
public interface BaseContract {
}
