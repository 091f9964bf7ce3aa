/*
 * Keeps the ViewPager and the tab text styling in step with the tab layout: selecting a tab jumps
 * the pager to its page without animation, then TabViewHelper recolours every tab text.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to the selected tab at once and restyles the tab texts.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TabViewHelper helper;
    public final ViewPager viewPager;

    public TabSelectedListener(TabViewHelper helper, ViewPager viewPager) {
        this.helper = helper;
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Skips setCurrentItem when the pager already shows this page, so a matching selection
        // does not move it again.
        if (this.viewPager.getCurrentItem() != position) {
            this.viewPager.setCurrentItem(position, false);
        }
        this.helper.updateSelection(position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
