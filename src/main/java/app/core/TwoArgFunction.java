package app.core;

/**
 * Callback taking two untyped arguments and returning an untyped result.
 */
public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
