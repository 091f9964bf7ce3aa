package app.core;

/**
 * Second base of the animation contents that CombinedInterface joins.
 */
public interface ScopeOwner {
}
