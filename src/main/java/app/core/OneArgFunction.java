package app.core;

/**
 * Callback taking one untyped argument and returning an untyped result.
 */
public interface OneArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object arg);
}
