/*
 * Holds one fixed boolean that answers the support check and is pushed into a BooleanTarget
 * whenever invoke runs.
 */
package app.core;

public final class BooleanSetter implements ListenerEvent, SupportChecker {
    public final boolean value;

    public BooleanSetter(boolean value) {
        boolean initial = value;
        this.value = initial;
    }

    @Override
    public final boolean isSupported() {
        return this.value;
    }

    @Override
    public final void invoke(Object target) {
        // A target that is not a BooleanTarget throws ClassCastException.
        Object receiver = target;
        ((BooleanTarget) receiver).setValue(this.value);
    }
}
