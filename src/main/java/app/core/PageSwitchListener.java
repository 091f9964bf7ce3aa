package app.core;

import androidx.viewpager.widget.ViewPager;

import com.tordevio.uikits.widget.viewpager.plus.ViewPagerPlus;

/**
 * Page listener of a {@link ViewPagerPlus}: once a new page is selected, the touches recorded
 * for the previous one are forgotten.
 */
public final class PageSwitchListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final ViewPagerPlus pager;

    public PageSwitchListener(int kind, ViewPagerPlus pager) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.touchEventMap != null) {
            pager.touchEventMap.clear();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
