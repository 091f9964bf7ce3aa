package app.core;

/**
 * The state that a suspended flow step holds in its FlowCollectContinuation.
 */
public interface StepState {
}
