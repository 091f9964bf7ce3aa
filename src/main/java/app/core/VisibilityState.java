/*
 * Holds one enabled flag; the OptionHideAction argument is not stored.
 */
package app.core;

public final class VisibilityState {
    public final boolean enabled;

    public VisibilityState(OptionHideAction switchLambda, boolean z) {
        this.enabled = z;
    }
}
