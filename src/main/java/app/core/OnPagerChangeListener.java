package app.core;

import androidx.viewpager.widget.PagerAdapter;

import androidx.viewpager.widget.ViewPager;

public interface OnPagerChangeListener {
    /**
     * Receives the ViewPager and two PagerAdapter values, in that order.
     */
    void onPagerChanged(ViewPager viewPager, PagerAdapter pagerAdapterBase, PagerAdapter pagerAdapterBase2);
}
