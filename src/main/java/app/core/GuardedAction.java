package app.core;

/**
 * An action held back while its condition is satisfied.
 */
public final class GuardedAction {
    public final Condition condition;

    public GuardedAction(Condition condition) {
        this.condition = condition;
    }

    /**
     * Tells whether the guard holds.
     */
    public interface Condition {
        boolean isSatisfied();
    }
}
