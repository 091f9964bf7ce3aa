package app.core;

public interface TripleCallback extends FunctionType {
    /**
     * Arguments are untyped; implementations cast them to what they expect.
     */
    Object invoke(Object first, Object second, Object third);
}
