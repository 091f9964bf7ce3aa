package app.core;

/** Marks a selection callback; its callers name no members of it. */
public interface SelectionCallback {
}
