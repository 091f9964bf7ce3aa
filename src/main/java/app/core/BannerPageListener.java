/*
 * One page-change listener serves two kinds of host, chosen by kind. For an LPBanner it keeps an
 * endless loop: when the first or last adapter page is reached, it jumps without animation to the
 * matching real page, then restarts auto-scroll and refreshes the indicators. For a TabLayout it
 * only updates the tabs when a page is selected and ignores scroll-state changes.
 */
package app.core;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tordevio.larkplayer.module.base.widget.LPBanner;
import com.tordevio.larkplayer.module.base.widget.TabLayout;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {

    public final ViewGroup host;
    /**
     * 0 means host is an LPBanner and 1 a TabLayout; every callback casts host according to this
     * value.
     */
    public final int kind;

    public BannerPageListener(TabLayout host) {
        this.kind = 1;
        this.host = host;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (this.kind != 0) {
            return;
        }
        // State 0 is ViewPager.SCROLL_STATE_IDLE, so the wrap is done only once scrolling settles.
        // With 5 adapter pages, landing on 0 jumps to 3 and landing on 4 jumps to 1.
        if (state == 0) {
            LPBanner host = (LPBanner) this.host;
            ViewPager pager = host.viewPager;
            int currentItem = pager != null ? pager.getCurrentItem() : -1;
            BannerPagerAdapter adapter = host.adapter;
            if (adapter != null) {
                if (currentItem == 0) {
                    ViewPager pager2 = host.viewPager;
                    if (pager2 != null) {
                        pager2.setCurrentItem(adapter.getCount() - 2, false);
                    }
                } else if (currentItem == adapter.getCount() - 1) {
                    ViewPager pager3 = host.viewPager;
                    if (pager3 != null) {
                        pager3.setCurrentItem(1, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.kind != 0) {
            TabLayout host = (TabLayout) this.host;
            TabAdapter adapter3 = host.adapter;
            if (adapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            host.updateTabs(adapter3, position);
            return;
        }
        LPBanner host2 = (LPBanner) this.host;
        // While this flag is set, the wrap is done as soon as a page is selected instead of
        // waiting for idle; the flag is then cleared, so it applies to one selection only.
        if (host2.indicatorsEnabled) {
            BannerPagerAdapter adapter = host2.adapter;
            if (adapter != null) {
                if (position == 0) {
                    ViewPager pager = host2.viewPager;
                    if (pager != null) {
                        pager.setCurrentItem(adapter.getCount() - 2, false);
                    }
                } else if (position == adapter.getCount() - 1) {
                    ViewPager pager2 = host2.viewPager;
                    if (pager2 != null) {
                        pager2.setCurrentItem(1, false);
                    }
                }
            }
            host2.indicatorsEnabled = false;
        }
        host2.restartAutoScroll();
        host2.updateIndicators();
    }

    public BannerPageListener(LPBanner host) {
        this.kind = 0;
        this.host = host;
    }
}
