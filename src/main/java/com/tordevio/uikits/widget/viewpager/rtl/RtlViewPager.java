/*
 * Keeps callers in adapter order while the pager itself works in mirrored positions. setAdapter
 * wraps the given adapter and getAdapter unwraps it, and getCurrentItem and setCurrentItem convert
 * positions through the wrapper's mirrorPosition. currentLayoutDirection records the direction
 * that was last applied. A change of direction makes the pager refresh its pages and then restore
 * the page that was selected.
 */
package com.tordevio.uikits.widget.viewpager.rtl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.RtlPagerAdapter;

/**
 * A ViewPager whose pages run right to left in a right-to-left layout: the adapter is wrapped so
 * that page positions are mirrored, and the current item is given and taken in the adapter's own
 * order.
 */
public class RtlViewPager extends ViewPager {
    /**
     * The field starts as LTR, so a pager first laid out left to right triggers no refresh.
     */
    public int currentLayoutDirection = ViewCompat.LAYOUT_DIRECTION_LTR;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Any value other than RTL counts as LTR.
        int direction = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL
                ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR;
        if (direction != currentLayoutDirection) {
            PagerAdapter adapter = super.getAdapter();
            // The item is read before the field changes and set again after the refresh, so the
            // same adapter page stays selected. With no adapter, only the field is updated.
            int item = getCurrentItem();
            currentLayoutDirection = direction;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                // This goes through the override below, which always scrolls smoothly.
                setCurrentItem(item);
            }
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter is passed on without a wrapper.
        super.setAdapter(adapter == null ? null : new RtlPagerAdapter(this, adapter));
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof RtlPagerAdapter ? ((RtlPagerAdapter) adapter).adapter : adapter;
    }

    @Override
    public int getCurrentItem() {
        int item = super.getCurrentItem();
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof RtlPagerAdapter ? ((RtlPagerAdapter) adapter).mirrorPosition(item) : item;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        PagerAdapter adapter = super.getAdapter();
        if (adapter instanceof RtlPagerAdapter) {
            item = ((RtlPagerAdapter) adapter).mirrorPosition(item);
        }
        super.setCurrentItem(item, smoothScroll);
    }
}
