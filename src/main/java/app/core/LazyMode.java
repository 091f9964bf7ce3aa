package app.core;

/**
 * How a lazy value guards its first computation between threads.
 */
public enum LazyMode {
    /** One thread computes the value; the others wait for it. */
    SYNCHRONIZED,
    /** Threads may compute concurrently; the first value stored wins. */
    PUBLICATION,
    /** No guard: for values used on one thread only. */
    NONE
}
