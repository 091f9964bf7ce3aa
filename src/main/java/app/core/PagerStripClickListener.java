package app.core;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

/**
 * Clicking steps the strip's pager one item back or forward, depending on direction.
 */
public final class PagerStripClickListener implements View.OnClickListener
{
    public final int direction;
    public final PagerTabStrip strip;

    public PagerStripClickListener(final PagerTabStrip strip, final int direction) {
        this.direction = direction;
        this.strip = strip;
    }

    @Override
    public final void onClick(final View view) {
        // The strip is a direct child of the pager that it titles.
        // Only direction 0 moves back one item; any other value, not just 1, moves forward one
        // item.
        switch (this.direction) {
            default: {
                ((ViewPager) strip.getParent()).setCurrentItem(((ViewPager) strip.getParent()).getCurrentItem() + 1);
                return;
            }
            case 0: {
                ((ViewPager) strip.getParent()).setCurrentItem(((ViewPager) strip.getParent()).getCurrentItem() - 1);
                return;
            }
        }
    }
}
