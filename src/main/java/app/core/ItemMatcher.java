/*
 * Predicate whose apply reports whether the given object matches.
 */
package app.core;

public interface ItemMatcher {
    boolean apply(Object obj);
}
