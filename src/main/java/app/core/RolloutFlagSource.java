package app.core;

/**
 * A class that holds a feature rollout flag.
 */
public interface RolloutFlagSource {
}
