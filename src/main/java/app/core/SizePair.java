/*
 * A mutable pair of int fields, primary and secondary, for subclasses to fill.
 */
package app.core;

public abstract class SizePair {
    public int primary;
    public int secondary;
}
