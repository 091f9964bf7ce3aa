package app.core;

/** A selection state that a repository applies (SelectionRepository.applyState). */
public final class StateUpdate {
}
