package app.core;

import java.util.Comparator;

/** Orders the keys of a map that ComparatorMapFactory makes. */
public interface KeyComparator extends Comparator {
}
