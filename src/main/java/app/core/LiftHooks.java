package app.core;

/**
 * The hook that may replace an operator before lift applies it; null leaves every operator as it
 * is.
 */
public final class LiftHooks {
    public static volatile Transformer4 onLift;

    private LiftHooks() {
    }
}
