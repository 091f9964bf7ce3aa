/*
 * Wraps a PagerAdapter so that an RtlViewPager can present its pages in reverse order. When the
 * pager's currentLayoutDirection is 1, each incoming position is mirrored before the call is
 * delegated. Item positions coming back from the wrapped adapter are mirrored in the same way.
 * Calls without a position (count, state, observers, update bracketing) pass straight through. The
 * direction is read on every call, so a direction change takes effect on the next call.
 */
package app.core;

import androidx.viewpager.widget.PagerAdapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.tordevio.uikits.widget.viewpager.rtl.RtlViewPager;

public final class RtlPagerAdapter extends PagerAdapter {
    public final PagerAdapter adapter;
    public final RtlViewPager viewPager;

    public RtlPagerAdapter(RtlViewPager pager, PagerAdapter wrapped) {
        this.viewPager = pager;
        this.adapter = wrapped;
        // Observes the wrapped adapter's data changes through an observer that is handed this
        // wrapper.
        wrapped.registerDataSetObserver(new DataSetChangeObserver(this));
    }

    // Mirrors the position when the pager is laid out right-to-left
    public final int mirrorPosition(int position) {
        // With 5 pages, position 0 maps to 4 and position 4 maps to 0. When the count is 0 the
        // position is returned unchanged, and positions are never range-checked.
        if (this.viewPager.currentLayoutDirection == 1) {
            PagerAdapter wrapped = this.adapter;
            if (wrapped.getCount() > 0) {
                position = wrapped.getCount() - position - 1;
            }
        }

        return position;
    }

    /**
     * Gives access to the base-class notification, since the notifyDataSetChanged override below
     * sends the call to the wrapped adapter instead.
     */
    public final void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public final void destroyItem(View container, int position, Object item) {
        position = this.mirrorPosition(position);
        this.adapter.destroyItem(container, position, item);
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        position = this.mirrorPosition(position);
        return this.adapter.instantiateItem(container, position);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        this.adapter.startUpdate(container);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        position = this.mirrorPosition(position);

        // An IndexOutOfBoundsException from the wrapped adapter is swallowed, so destroying a
        // position the wrapped adapter no longer holds does not reach the pager. The View overload
        // has no such guard.
        try {
            this.adapter.destroyItem(container, position, item);
        } catch (IndexOutOfBoundsException e) {
        }

    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        position = this.mirrorPosition(position);
        return this.adapter.instantiateItem(container, position);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        this.adapter.finishUpdate(container);
    }

    // -1 and -2 are the "unchanged" and "none" positions; both map to "none" when mirrored
    @Override
    public final int getItemPosition(Object item) {
        PagerAdapter wrapped = this.adapter;
        int position = wrapped.getItemPosition(item);
        int direction = this.viewPager.currentLayoutDirection;
        boolean empty = false;
        if (direction == 1) {
            if (wrapped.getCount() <= 0) {
                empty = true;
            }

            if (!empty) {
                // With 5 pages, a wrapped result of 1 is returned as 3. In left-to-right layout,
                // or when the wrapped adapter is empty, the wrapped result is returned untouched.
                if (position != -1 && position != -2) {
                    return wrapped.getCount() - position - 1;
                }

                return -2;
            }
        }

        return position;
    }

    @Override
    public final Parcelable saveState() {
        return this.adapter.saveState();
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        this.adapter.restoreState(state, loader);
    }

    @Override
    public final int getCount() {
        // Mirroring only reorders positions, so the count is the wrapped adapter's own count.
        return this.adapter.getCount();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        position = this.mirrorPosition(position);
        return this.adapter.getPageTitle(position);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // Observers are attached to the wrapped adapter itself, so they hear the wrapped adapter's
        // notifications directly.
        this.adapter.registerDataSetObserver(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        this.adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public final void notifyDataSetChanged() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final float getPageWidth(int position) {
        position = this.mirrorPosition(position);
        return this.adapter.getPageWidth(position);
    }

    @Override
    public final void finishUpdate(View container) {
        this.adapter.finishUpdate(container);
    }

    @Override
    public final void setPrimaryItem(View container, int position, Object item) {
        position = this.mirrorPosition(position);
        this.adapter.setPrimaryItem(container, position, item);
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        // Takes no position and is not mirrored, because pages are matched by object rather than
        // by index.
        return this.adapter.isViewFromObject(view, item);
    }

    @Override
    public final void startUpdate(View container) {
        this.adapter.startUpdate(container);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object item) {
        position = this.mirrorPosition(position);
        this.adapter.setPrimaryItem(container, position, item);
    }
}
