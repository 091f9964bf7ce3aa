package app.core;

import java.util.LinkedHashSet;

/**
 * The default mutable collection: each element held once, in the order it was added (as
 * Kotlin's mutableSetOf() gives).
 */
public final class DefaultCollection extends LinkedHashSet<Object> {
}
