/*
 * Compares two list snapshots with DiffUtil on whatever thread runs the task, then posts the
 * outcome to the differ's main-thread executor. Item comparisons go to the differ's configured
 * ItemCallback for non-null pairs, and nulls match only other nulls. On the main thread the task
 * swaps the differ's list and its read-only view. It then replays the diff's range updates into
 * the differ's observer and finally calls onListChanged with the replaced list.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;

/**
 * Diffs oldList against newList off the main thread. The result is applied on the main thread only
 * while generation is still the differ's latest, so a slow diff can't overwrite a newer list.
 */
public final class DiffTask implements Runnable {
    public final ListDiffer differ;
    public final List oldList;
    public final List newList;
    /**
     * The differ's maxGeneration when this task was created, compared on the main thread once the
     * diff is done.
     */
    public final int generation;
    public final Runnable commitCallback;

    public DiffTask(ListDiffer differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = null;
    }

    @Override
    public final void run() {
        // Read once up front, so every callback method below compares with the same ItemCallback.
        DiffUtil.ItemCallback itemCallback = differ.config.diffCallback;
        // The single-argument calculateDiff detects moves, so onMoved below can fire.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                // Null items never reach the ItemCallback: old null against new "a" counts as
                // different items, and null against null counts as the same item.
                if (oldItem != null && newItem != null) {
                    return itemCallback.areItemsTheSame(oldItem, newItem);
                }
                return oldItem == null && newItem == null;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.areContentsTheSame(oldItem, newItem);
                }
                if (oldItem == null && newItem == null) {
                    return true;
                }
                // Contents are only asked for pairs that areItemsTheSame matched, which never
                // pairs one null with one non-null item, so only such a mixed pair lands here.
                throw new AssertionError();
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.getChangePayload(oldItem, newItem);
                }
                // Two nulls always have equal contents, so a payload is never requested for them,
                // and mixed pairs never match as the same item.
                throw new AssertionError();
            }
        });
        differ.mainThreadExecutor.execute(() -> {
            // With generations 3 and 4 submitted, maxGeneration is 4 when the result for 3
            // arrives, so that result is dropped and only the result for 4 is applied.
            if (differ.maxGeneration == generation) {
                // Captured before the swap so onListChanged receives the list that was shown until
                // now.
                List previousList = differ.readOnlyList;
                differ.list = newList;
                // Both fields change before dispatch, so observers that read the differ during the
                // range callbacks already see the new contents.
                differ.readOnlyList = Collections.unmodifiableList(newList);
                ItemRangeObserver observer = differ.updateCallback;
                // ItemRangeObserver's method names don't follow its roles: onItemRangeRemoved inserts,
                // onItemRangeMoved removes and onItemRangeInserted moves (see TypedDelegate2).
                result.dispatchUpdatesTo(new ListUpdateCallback() {
                    @Override
                    public void onInserted(int position, int count) {
                        observer.onItemRangeRemoved(position, count);
                    }

                    @Override
                    public void onRemoved(int position, int count) {
                        observer.onItemRangeMoved(position, count);
                    }

                    @Override
                    public void onMoved(int fromPosition, int toPosition) {
                        observer.onItemRangeInserted(fromPosition, toPosition);
                    }

                    @Override
                    public void onChanged(int position, int count, Object payload) {
                        observer.onItemRangeChanged(position, count, payload);
                    }
                });
                // Runs after every range update has been dispatched.
                differ.onListChanged(previousList, commitCallback);
            }
        });
    }
}
