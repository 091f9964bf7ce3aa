package app.core;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

/**
 * {@link RecyclerViewAccessibilityDelegate Delegate} implementation for allowing a {@link RecyclerView} to handle
 * item-level accessibility concerns.
 */
public final class RecyclerAccessibilityHelper extends RecyclerViewAccessibilityDelegate {
    public final RecyclerView recyclerView;
    public final AccessibilityDelegateCompat itemDelegate;
    public final AccessibilityDelegateWrapper delegateCompat;

    /**
     * @param recyclerView The {@link RecyclerView} instance.
     */
    public RecyclerAccessibilityHelper(RecyclerView recyclerView) {
        super(recyclerView);
        // The default item delegate; getItemDelegate below hands out the wrapper instead.
        this.itemDelegate = super.getItemDelegate();
        // The wrapper receives this before recyclerView is assigned, so its constructor must not
        // read that field.
        this.delegateCompat = new AccessibilityDelegateWrapper(0, this);
        this.recyclerView = recyclerView;
    }

    @Override
    public final AccessibilityDelegateCompat getItemDelegate() {
        return this.delegateCompat;
    }
}
