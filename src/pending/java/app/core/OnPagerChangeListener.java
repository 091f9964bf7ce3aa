package app.core;

import androidx.viewpager.widget.ViewPager;

public interface OnPagerChangeListener {
    /**
     * Receives the ViewPager and two PagerAdapterBase values, in that order.
     */
    void onPagerChanged(ViewPager viewPager, PagerAdapterBase pagerAdapterBase, PagerAdapterBase pagerAdapterBase2);
}
