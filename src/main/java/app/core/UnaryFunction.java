package app.core;

/**
 * Maps one untyped value to another.
 */
public interface UnaryFunction extends BaseFunction {
    Object invoke(Object arg);
}
