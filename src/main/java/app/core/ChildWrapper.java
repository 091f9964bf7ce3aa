/*
 * Thin subclass that only passes its source to WrapperBase.
 */
package app.core;

public final class ChildWrapper extends WrapperBase {
    public ChildWrapper(WrapperSource source) {
        super(source);
    }
}
