package app.core;

/**
 * Callback taking one untyped argument and returning an untyped result.
 */
public interface OneArgFunction {
    Object invoke(Object arg);
}
