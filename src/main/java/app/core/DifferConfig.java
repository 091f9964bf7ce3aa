package app.core;

import androidx.recyclerview.widget.DiffUtil;

/**
 * What a ListDiffer diffs with: the executor that computes diffs off the main thread, and the item
 * callback that compares two items.
 */
public final class DifferConfig {
    public final Object backgroundExecutor;
    public final DiffUtil.ItemCallback diffCallback;

    public DifferConfig(Object backgroundExecutor, DiffUtil.ItemCallback diffCallback) {
        this.backgroundExecutor = backgroundExecutor;
        this.diffCallback = diffCallback;
    }
}
