/*
 * Interface pairing a factory method, produce, with a test, accepts.
 */
package app.core;

public interface ItemPicker {

    Object produce();

    boolean accepts(Object panel);
}
