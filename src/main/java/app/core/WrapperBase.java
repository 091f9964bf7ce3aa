package app.core;

/** Base of the wrappers around one WrapperSource. */
public abstract class WrapperBase {
    public final WrapperSource source;

    public WrapperBase(WrapperSource source) {
        this.source = source;
    }
}
