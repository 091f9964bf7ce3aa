/*
 * Kotlin function type that takes three untyped arguments and returns an untyped result.
 */
package app.core;

public interface TripleCallback extends kotlin.Function {
    Object invoke(Object first, Object second, Object third);
}
