/*
 * Single-method contract mapping a RectMeasurer to a RectMeasurer.
 */
package app.core;

public interface Transformer2 {
    RectMeasurer transform(RectMeasurer input);
}
