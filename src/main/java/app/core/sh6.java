package app.core;

/**
 * Supplies a measurement flag's value on each call.
 */
public interface sh6 {
    Object a();
}
