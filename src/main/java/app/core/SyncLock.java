package app.core;

/**
 * An object that callers synchronize on; it holds no state.
 */
public final class SyncLock {
}
