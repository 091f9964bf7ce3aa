package app.core;

/**
 * Declares no members of its own; every behaviour comes from ListBase.
 */
public final class ThreadSafeList extends ListBase {
}
