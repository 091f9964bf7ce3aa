package app.core;

/**
 * The state that a holder is in.
 */
public interface HolderState {
}
