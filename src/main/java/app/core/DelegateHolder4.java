/*
 * Holds one Delegate reference, fixed at construction.
 */
package app.core;

public final class DelegateHolder4 {
    public final Delegate delegate;

    public DelegateHolder4(Delegate delegate) {
        this.delegate = delegate;
    }
}
