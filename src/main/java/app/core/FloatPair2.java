/*
 * Mutable holder for a horizontal and a vertical float, both starting at 0.
 */
package app.core;

public final class FloatPair2 {
    public float horizontal;
    public float vertical;
}
