package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerDelegateBase Delegate} implementation for allowing a {@link RecyclerView} to handle
 * item-level accessibility concerns.
 */
public final class RecyclerAccessibilityHelper extends RecyclerDelegateBase {
    public final RecyclerView recyclerView;
    public final ItemAccessibilityDelegate itemDelegate;
    public final AccessibilityDelegateWrapper delegateCompat;

    /**
     * @param recyclerView The {@link RecyclerView} instance.
     */
    public RecyclerAccessibilityHelper(RecyclerView recyclerView) {
        super(recyclerView);
        // Copies the reference once after super() has run, so later changes to defaultItemDelegate
        // are not seen here.
        this.itemDelegate = this.defaultItemDelegate;
        // The wrapper receives this before recyclerView is assigned, so its constructor must not
        // read that field.
        this.delegateCompat = new AccessibilityDelegateWrapper(0, this);
        this.recyclerView = recyclerView;
    }

    @Override
    public final androidx.core.view.a_2 getDelegate() {
        return this.delegateCompat;
    }
}
