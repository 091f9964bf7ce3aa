/*
 * Mutable pair of a label and an int count, with no behaviour of its own.
 */
package app.core;

public final class NameCount {
    public String label;
    public int count;
}
