package app.core;

/**
 * The last value that a suspended flow step holds in its FlowCollectContinuation.
 */
public interface FlowStep {
}
