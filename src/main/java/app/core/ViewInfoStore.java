/*
 * Records, for RecyclerView item animations, what each ViewHolder went through in a layout pass,
 * and separately serves a view-bounds search. In holder mode each holder maps to a pooled
 * PooledTransitionValues, whose visibility bits (1 disappeared, 2 appeared in pre-layout, 4
 * pre-layout, 8 post-layout) sit beside start and end ItemHolderInfo. The pop methods consume
 * those entries, and process drains the map into removals or appear, disappear, change and move
 * animations. Both fields are plain Objects cast per method, so calling a method of the other mode
 * throws ClassCastException.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewPrefetchAccess;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/**
 * Built with the no-arg constructor it keeps per-holder layout records and old change holders;
 * built with a {@link ViewLayoutHelper} it checks child views against bound flags.
 */
public final class ViewInfoStore {
    /**
     * ArrayMap from holder to record in holder mode, or the ViewLayoutHelper supplying padding,
     * children and view edges in bounds mode.
     */
    public final Object holderMapOrCallback;
    /**
     * LongSparseArray of old change holders keyed by a long in holder mode, or one reused
     * ViewBoundsChecker in bounds mode.
     */
    public final Object oldHoldersOrBoundFlags;

    public ViewInfoStore() {
        this.holderMapOrCallback = new ArrayMap();
        this.oldHoldersOrBoundFlags = new LongSparseArray();
    }

    /**
     * A missing record is taken from the pool and stored before flagging. This shares startValues
     * with addToPreLayout, so whichever call runs later overwrites the other's info.
     */
    public final void addToAppearedInPreLayoutHolders(ViewHolder viewHolder, ItemHolderInfo itemHolderInfo) {
        ArrayMap arrayMap = (ArrayMap) this.holderMapOrCallback;
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) arrayMap.getOrDefault(viewHolder, null);
        if (pooledTransitionValues == null) {
            pooledTransitionValues = PooledTransitionValues.obtain();
            arrayMap.put(viewHolder, pooledTransitionValues);
        }
        pooledTransitionValues.visibility |= 2;
        pooledTransitionValues.startValues = itemHolderInfo;
    }

    public final void addToDisappearedInLayout(ViewHolder viewHolder) {
        ArrayMap arrayMap = (ArrayMap) this.holderMapOrCallback;
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) arrayMap.getOrDefault(viewHolder, null);
        if (pooledTransitionValues == null) {
            pooledTransitionValues = PooledTransitionValues.obtain();
            arrayMap.put(viewHolder, pooledTransitionValues);
        }
        // Sets bit 1 only and stores no info; process later uses startValues from a pre-layout
        // call, if any.
        pooledTransitionValues.visibility |= 1;
    }

    /**
     * A second holder stored under the same key replaces the first.
     */
    public final void addToOldChangeHolders(long j, ViewHolder viewHolder) {
        ((LongSparseArray) this.oldHoldersOrBoundFlags).put(j, viewHolder);
    }

    public final void addToPostLayout(ViewHolder viewHolder, ItemHolderInfo itemHolderInfo) {
        ArrayMap arrayMap = (ArrayMap) this.holderMapOrCallback;
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) arrayMap.getOrDefault(viewHolder, null);
        if (pooledTransitionValues == null) {
            pooledTransitionValues = PooledTransitionValues.obtain();
            arrayMap.put(viewHolder, pooledTransitionValues);
        }
        // An existing record keeps its earlier bits and start info.
        pooledTransitionValues.endValues = itemHolderInfo;
        pooledTransitionValues.visibility |= 8;
    }

    public final void addToPreLayout(ViewHolder viewHolder, ItemHolderInfo itemHolderInfo) {
        ArrayMap arrayMap = (ArrayMap) this.holderMapOrCallback;
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) arrayMap.getOrDefault(viewHolder, null);
        if (pooledTransitionValues == null) {
            pooledTransitionValues = PooledTransitionValues.obtain();
            arrayMap.put(viewHolder, pooledTransitionValues);
        }
        pooledTransitionValues.startValues = itemHolderInfo;
        pooledTransitionValues.visibility |= 4;
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex, stepping by +1 or -1. The
     * first child that passes preferredFlags is returned at once; otherwise the last child in walk
     * order that passes acceptableFlags, or null. Example: from 0 to 3 checks children 0, 1 and 2;
     * if only 1 and 2 pass the acceptable test, child 2 is returned. Equal indexes return null
     * without checking anything.
     */
    public final View findOneViewWithinBoundFlags(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        ViewLayoutHelper viewLayoutHelper = (ViewLayoutHelper) this.holderMapOrCallback;
        int parentStart = viewLayoutHelper.getStartAfterPadding();
        int parentEnd = viewLayoutHelper.getEndAfterPadding();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = viewLayoutHelper.getChildAt(fromIndex);
            int childStart = viewLayoutHelper.getViewStart(child);
            int childEnd = viewLayoutHelper.getViewEnd(child);
            // The one checker is overwritten for each child, so after return it holds the last
            // checked child's values.
            ViewBoundsChecker viewBoundsChecker = (ViewBoundsChecker) this.oldHoldersOrBoundFlags;
            viewBoundsChecker.parentStart = parentStart;
            viewBoundsChecker.parentEnd = parentEnd;
            viewBoundsChecker.childStart = childStart;
            viewBoundsChecker.childEnd = childEnd;
            // A zero flag set skips that test.
            if (preferredFlags != 0) {
                viewBoundsChecker.flags = preferredFlags;
                if (viewBoundsChecker.boundsMatch()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                viewBoundsChecker.flags = acceptableFlags;
                if (viewBoundsChecker.boundsMatch()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    /**
     * Null when no holder is stored under the key.
     */
    public final ViewHolder getFromOldChangeHolders(long j) {
        return (ViewHolder) ((LongSparseArray) this.oldHoldersOrBoundFlags).get(j, null);
    }

    public final boolean isDisappearing(ViewHolder viewHolder) {
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) ((ArrayMap) this.holderMapOrCallback).getOrDefault(viewHolder, null);
        // True only for a recorded holder with bit 1 still set; removeFromDisappearedInLayout
        // clears that bit.
        return pooledTransitionValues != null && (pooledTransitionValues.visibility & 1) != 0;
    }

    public final boolean isInPreLayout(ViewHolder viewHolder) {
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) ((ArrayMap) this.holderMapOrCallback).getOrDefault(viewHolder, null);
        // Bit 4 means the pre-layout info has not been popped yet.
        return pooledTransitionValues != null && (pooledTransitionValues.visibility & 4) != 0;
    }

    public final boolean isViewWithinBoundFlags(View view) {
        ViewBoundsChecker viewBoundsChecker = (ViewBoundsChecker) this.oldHoldersOrBoundFlags;
        ViewLayoutHelper viewLayoutHelper = (ViewLayoutHelper) this.holderMapOrCallback;
        int parentStart = viewLayoutHelper.getStartAfterPadding();
        int parentEnd = viewLayoutHelper.getEndAfterPadding();
        int childStart = viewLayoutHelper.getViewStart(view);
        int childEnd = viewLayoutHelper.getViewEnd(view);
        viewBoundsChecker.parentStart = parentStart;
        viewBoundsChecker.parentEnd = parentEnd;
        viewBoundsChecker.childStart = childStart;
        viewBoundsChecker.childEnd = childEnd;
        // Uses a fixed flag mask rather than caller-chosen flags.
        viewBoundsChecker.flags = 24579;
        return viewBoundsChecker.boundsMatch();
    }

    /**
     * Consumes one step's info: flag 4 gives startValues, flag 8 gives endValues, and that bit is
     * cleared. A holder with no record, or whose record lacks the bit, gets null; any other flag
     * whose bit is set throws IllegalArgumentException. Example: with visibility 12, popping 4
     * leaves 8 and keeps the record; popping 8 then leaves 0, so the record is removed and
     * returned to the pool.
     */
    public final ItemHolderInfo popFromLayoutStep(ViewHolder viewHolder, int flag) {
        ArrayMap arrayMap = (ArrayMap) this.holderMapOrCallback;
        int index = arrayMap.indexOfKey(viewHolder);
        if (index < 0) {
            return null;
        }
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) arrayMap.valueAt(index);
        if (pooledTransitionValues != null) {
            int flags = pooledTransitionValues.visibility;
            if ((flags & flag) != 0) {
                int remaining = flags & (~flag);
                pooledTransitionValues.visibility = remaining;
                ItemHolderInfo itemHolderInfo;
                if (flag == 4) {
                    itemHolderInfo = pooledTransitionValues.startValues;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    itemHolderInfo = pooledTransitionValues.endValues;
                }
                // The record goes once neither the pre nor the post bit is left, even if bit 1 or
                // 2 remains: with visibility 5, popping 4 drops the disappeared mark too.
                if ((remaining & 12) == 0) {
                    arrayMap.removeAt(index);
                    PooledTransitionValues.recycle(pooledTransitionValues);
                }
                return itemHolderInfo;
            }
        }
        return null;
    }

    public final ItemHolderInfo popFromPostLayout(ViewHolder viewHolder) {
        return popFromLayoutStep(viewHolder, 8);
    }

    public final ItemHolderInfo popFromPreLayout(ViewHolder viewHolder) {
        return popFromLayoutStep(viewHolder, 4);
    }

    public final void process(androidx.recyclerview.widget.ViewInfoProcessCallback processCallback) {
        ArrayMap arrayMap = (ArrayMap) this.holderMapOrCallback;
        // Runs from the end because removeAt shifts later entries; every record is removed, so the
        // map is empty afterwards.
        for (int index = arrayMap.size() - 1; index >= 0; index--) {
            ViewHolder viewHolder = (ViewHolder) arrayMap.keyAt(index);
            PooledTransitionValues viewInfo = (PooledTransitionValues) arrayMap.removeAt(index);
            int flags = viewInfo.visibility;
            // 3 means disappeared and appeared in pre-layout. The item view is removed and recycled
            // at once, with no animation callback.
            if ((flags & 3) == 3) {
                RecyclerView recyclerView = processCallback.recyclerView;
                recyclerView.getLayoutManager().removeAndRecycleView(viewHolder.itemView, RecyclerViewPrefetchAccess.getRecycler(recyclerView));
            } else if ((flags & 1) != 0) {
                ItemHolderInfo startValues = viewInfo.startValues;
                if (startValues == null) {
                    RecyclerView recyclerView = processCallback.recyclerView;
                    recyclerView.getLayoutManager().removeAndRecycleView(viewHolder.itemView, RecyclerViewPrefetchAccess.getRecycler(recyclerView));
                } else {
                    processCallback.processDisappeared(viewHolder, startValues, viewInfo.endValues);
                }
            } else if ((flags & 14) == 14) {
                processCallback.processAppeared(viewHolder, viewInfo.startValues, viewInfo.endValues);
            } else if ((flags & 12) == 12) {
                ItemHolderInfo preInfo = viewInfo.startValues;
                ItemHolderInfo postInfo = viewInfo.endValues;
                viewHolder.setIsRecyclable(false);
                RecyclerView recyclerView = processCallback.recyclerView;
                // After a data-set change the item animator's animateChange runs with the holder
                // as both old and new; otherwise the item animator must be a
                // TranslateItemAnimator.
                if (RecyclerViewPrefetchAccess.hasDataSetChangedAfterLayout(recyclerView)) {
                    if (recyclerView.getItemAnimator().animateChange(viewHolder, viewHolder, preInfo, postInfo)) {
                        RecyclerViewPrefetchAccess.postAnimationRunner(recyclerView);
                    }
                } else {
                    TranslateItemAnimator translateItemAnimator = (TranslateItemAnimator) recyclerView.getItemAnimator();
                    int fromLeft = preInfo.left;
                    int toLeft = postInfo.left;
                    // Example: pre at (0, 100) and post at (0, 160) differ in top, so a move from
                    // 100 to 160 starts, and the runner is posted only if animateMoveImpl returns
                    // true; an unchanged position finishes the move at once.
                    if (fromLeft == toLeft && preInfo.top == postInfo.top) {
                        translateItemAnimator.dispatchMoveFinished(viewHolder);
                    } else if (translateItemAnimator.animateMoveImpl(viewHolder, fromLeft, preInfo.top, toLeft, postInfo.top)) {
                        RecyclerViewPrefetchAccess.postAnimationRunner(recyclerView);
                    }
                }
            } else if ((flags & 4) != 0) {
                processCallback.processDisappeared(viewHolder, viewInfo.startValues, null);
            } else if ((flags & 8) != 0) {
                processCallback.processAppeared(viewHolder, viewInfo.startValues, viewInfo.endValues);
            }
            // Every record goes back to the pool, including those that matched no branch.
            PooledTransitionValues.recycle(viewInfo);
        }
    }

    /**
     * Clears bit 1 only; the record stays in the map even with no bits left, until process or
     * removeViewHolder drops it.
     */
    public final void removeFromDisappearedInLayout(ViewHolder viewHolder) {
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) ((ArrayMap) this.holderMapOrCallback).getOrDefault(viewHolder, null);
        if (pooledTransitionValues == null) {
            return;
        }
        pooledTransitionValues.visibility &= ~1;
    }

    /**
     * Scans the old change holders from the end and removes only the first matching entry, then
     * removes and recycles the holder's record, if it has one.
     */
    public final void removeViewHolder(ViewHolder viewHolder) {
        LongSparseArray longSparseArray2 = (LongSparseArray) this.oldHoldersOrBoundFlags;
        int size = longSparseArray2.size() - 1;
        while (true) {
            if (size < 0) {
                break;
            }
            if (viewHolder == longSparseArray2.valueAt(size)) {
                longSparseArray2.removeAt(size);
                break;
            }
            size--;
        }
        PooledTransitionValues pooledTransitionValues = (PooledTransitionValues) ((ArrayMap) this.holderMapOrCallback).remove(viewHolder);
        if (pooledTransitionValues != null) {
            PooledTransitionValues.recycle(pooledTransitionValues);
        }
    }

    /**
     * Bounds mode: only findOneViewWithinBoundFlags and isViewWithinBoundFlags apply.
     */
    public ViewInfoStore(ViewLayoutHelper viewLayoutHelper) {
        this.holderMapOrCallback = viewLayoutHelper;
        this.oldHoldersOrBoundFlags = new ViewBoundsChecker();
    }
}
