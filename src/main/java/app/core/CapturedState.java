package app.core;

/**
 * The state that a suspended update keeps until it resumes (UpdateContinuation.L$1).
 */
public interface CapturedState {
}
