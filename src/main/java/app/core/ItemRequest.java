package app.core;

/** A request that a selection repository loads (SelectionRepository.loadItem). */
public final class ItemRequest {
}
