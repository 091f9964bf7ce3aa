/*
 * Abstract check that decides whether two ints count as equal; subclasses define the rule.
 */
package app.core;

public abstract class PairComparator {
    public abstract boolean isEqual(int i, int i2);
}
