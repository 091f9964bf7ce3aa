/*
 * Forwards change and invalidation events from an observed adapter to an RtlPagerAdapter's
 * superNotifyDataSetChanged, treating invalidation exactly like a change and ignoring a null
 * listener.
 */
package app.core;

import android.database.DataSetObserver;

public final class DataSetChangeObserver extends DataSetObserver {
    public final RtlPagerAdapter listener;

    public DataSetChangeObserver(RtlPagerAdapter rtlPagerAdapter) {
        listener = rtlPagerAdapter;
    }

    @Override
    public final void onChanged() {
        RtlPagerAdapter rtlPagerAdapter = listener;
        if (rtlPagerAdapter != null) {
            rtlPagerAdapter.superNotifyDataSetChanged();
        }
    }

    @Override
    public final void onInvalidated() {
        onChanged();
    }
}
