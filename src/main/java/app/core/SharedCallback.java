package app.core;

/**
 * The callback that a permission flow runs when nothing else was given: it does nothing.
 */
public final class SharedCallback implements NoArgFunction {
    public static final SharedCallback DEFAULT = new SharedCallback();

    private SharedCallback() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
