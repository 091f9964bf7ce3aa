package app.core;

/**
 * One entry of a built config's pool.
 */
public final class HolderEntry {
}
