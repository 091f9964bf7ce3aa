package app.core;

/**
 * Ordinals follow declaration order: SOURCE 0, BINARY 1, RUNTIME 2. Reordering the constants
 * changes them.
 */
public enum Retention2 {
    SOURCE,
    BINARY,
    RUNTIME;

    Retention2() {
    }
}
