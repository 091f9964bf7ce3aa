/*
 * Holds one click-queue menu as its popup delegate, fixed at construction.
 */
package app.core;

public final class DelegateHolder3 {
    public final AbstractPlayListPopup delegate;

    public DelegateHolder3(final ClickQueueMenu delegate) {
        this.delegate = delegate;
    }
}
