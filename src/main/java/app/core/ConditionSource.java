package app.core;

/**
 * The condition that a ConditionalFilter checks.
 */
public interface ConditionSource {
    boolean isConditionMet();
}
