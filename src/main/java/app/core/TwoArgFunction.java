package app.core;

/**
 * Callback taking two untyped arguments and returning an untyped result.
 */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object first, Object second);
}
