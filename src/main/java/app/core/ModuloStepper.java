/*
 * Each item takes one span, and the wrap offset is i modulo i2, so 7 with 3 gives 1.
 */
package app.core;

public final class ModuloStepper extends WrapLayoutCalculator {
    @Override
    public final int getItemSpan(int i) {
        return 1;
    }

    @Override
    public final int findWrapOffset(int i, int i2) {
        return i % i2;
    }
}
