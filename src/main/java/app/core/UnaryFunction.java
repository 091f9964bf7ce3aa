package app.core;

/**
 * Maps one untyped value to another.
 */
public interface UnaryFunction {
    Object invoke(Object arg);
}
