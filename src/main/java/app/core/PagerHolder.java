package app.core;

import androidx.viewpager2.widget.ViewPager2;

/** Holds the pager whose pages its accessibility actions move between. */
public final class PagerHolder {
    public final ViewPager2 viewPager;

    public PagerHolder(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
