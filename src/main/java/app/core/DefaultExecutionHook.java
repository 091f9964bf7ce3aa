package app.core;

/**
 * The hook in place while none is registered: it changes nothing.
 */
public final class DefaultExecutionHook {
    public static final DefaultExecutionHook INSTANCE = new DefaultExecutionHook();

    private DefaultExecutionHook() {
    }
}
