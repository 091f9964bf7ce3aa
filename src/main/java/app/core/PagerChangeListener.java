/*
 * Responds to ViewPager2 page changes in one of two modes, chosen by the constructor. Mode 1 maps
 * the selected position onto three tabs of a PagerTabHost: it records the position modulo 3 as the
 * selected tab and, when the first tab exists, leaves only the matching tab enabled. Mode 0 keeps
 * a LinearLayoutManager as its owner and ignores selection. In that mode, onPageScrolled and
 * requirePager pass the pager field to Assertions.checkNotNull, and clearPager resets the field to
 * null.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int mode;
    public final Object owner;
    /**
     * This field is not final so that clearPager can drop the reference.
     */
    public Object pager;

    // Mode 0: holds a LinearLayoutManager; the pager is never set here.
    public PagerChangeListener(LinearLayoutManager layoutManager) {
        this.mode = 0;
        this.owner = layoutManager;
    }

    // Mode 1: wraps a ViewPager2 and the host whose tab views follow the selected page.
    public PagerChangeListener(ViewPager2 viewPager, PagerTabHost playerActivity) {
        this.mode = 1;
        this.owner = playerActivity;
        this.pager = viewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // No-op in both modes.
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (mode) {
            case 0:
                Assertions.checkNotNull(pager);
                return;
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (mode) {
            case 0:
                return;
            default:
                break;
        }
        // This cast holds because only the mode 1 constructor stores a PagerTabHost as the owner.
        PagerTabHost activity = (PagerTabHost) owner;
        final int tabCount = 3;
        // Example: position 4 gives 4 % 3 = 1, so selectedTab becomes 1 and only secondTab ends up
        // enabled.
        activity.selectedTab = position % tabCount;
        // If there is no first tab, selectedTab is still updated but no tab's enabled state
        // changes.
        if (activity.firstTab != null) {
            activity.firstTab.setEnabled(false);
            if (activity.secondTab != null) {
                activity.secondTab.setEnabled(false);
            }
            if (activity.thirdTab != null) {
                activity.thirdTab.setEnabled(false);
            }
            // Each tab is disabled first, so exactly one of the tabs that exist ends up enabled.
            switch (position % tabCount) {
                case 0:
                    if (activity.firstTab != null) {
                        activity.firstTab.setEnabled(true);
                        return;
                    }
                    return;
                case 1:
                    if (activity.secondTab != null) {
                        activity.secondTab.setEnabled(true);
                        return;
                    }
                    return;
                default:
                    if (activity.thirdTab != null) {
                        activity.thirdTab.setEnabled(true);
                        return;
                    }
                    return;
            }
        }
    }

    public final void requirePager() {
        Assertions.checkNotNull(pager);
    }

    public final void clearPager() {
        pager = null;
    }
}
