/*
 * Pooled holder of pre- and post-layout ItemHolderInfo plus a visibility value, so instances are
 * reused instead of allocated each time. obtain takes one from POOL or creates one when the pool
 * yields none. recycle clears it and offers it back.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

public final class PooledTransitionValues {
    public static final ObjectPool POOL = new ObjectPool(20, 1);

    public ItemHolderInfo startValues;
    public ItemHolderInfo endValues;
    public int visibility;

    public static PooledTransitionValues obtain() {
        PooledTransitionValues values = (PooledTransitionValues) POOL.produce();
        if (values == null) {
            values = new PooledTransitionValues();
        }
        return values;
    }

    public static void recycle(PooledTransitionValues values) {
        // Cleared first so a pooled instance keeps no stale holder info and the next obtain starts
        // empty.
        values.visibility = 0;
        values.startValues = null;
        values.endValues = null;
        POOL.accepts(values);
    }
}
