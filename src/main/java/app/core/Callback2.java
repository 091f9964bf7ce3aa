package app.core;

/**
 * A callback with two arguments, as the lambdas that implement it are invoked.
 */
public interface Callback2 extends kotlin.jvm.functions.Function2 {
}
