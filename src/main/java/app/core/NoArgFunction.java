package app.core;

/**
 * Callback taking no arguments and returning an untyped result.
 */
public interface NoArgFunction {
    Object invoke();
}
