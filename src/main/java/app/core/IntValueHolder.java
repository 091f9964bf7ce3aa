/*
 * Concrete ErrorCodeBase that only passes its int value to the parent constructor.
 */
package app.core;

public final class IntValueHolder extends ErrorCodeBase {
    public IntValueHolder(int value) {
        super(value);
    }
}
