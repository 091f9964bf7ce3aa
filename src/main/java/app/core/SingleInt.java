/*
 * Immutable holder for one int value fixed at construction.
 */
package app.core;

public final class SingleInt {
    public final int value;

    public SingleInt(int i) {
        this.value = i;
    }
}
