package app.core;

/** An item that a CollectingBase keeps until it is handed on. */
public interface CollectedItem {
}
