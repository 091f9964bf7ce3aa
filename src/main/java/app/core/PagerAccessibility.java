package app.core;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The accessibility actions of a ViewPager2: page left and right move its current item.
 */
public final class PagerAccessibility {
    public final ViewPager2 pager;

    public PagerAccessibility(ViewPager2 pager) {
        this.pager = pager;
    }
}
