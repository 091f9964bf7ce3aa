package app.core;

/**
 * Base of the typed holders (see TypedBase): keeps the kind that each subclass passes.
 */
public abstract class BaseViewModel2 {
    public final int kind;

    public BaseViewModel2(int kind) {
        this.kind = kind;
    }
}
