/*
 * Single-method contract mapping a KeyframeData state to a resulting KeyframeData.
 */
package app.core;

public interface Transformer3 {
    KeyframeData transform(KeyframeData state);
}
