/*
 * Layout calculator that gives every item a span of 2, whatever its position.
 */
package app.core;

public final class SpanSizeLookup2 extends WrapLayoutCalculator {
    @Override // app.core.WrapLayoutCalculator
    public final int getItemSpan(int i) {
        return 2;
    }
}
