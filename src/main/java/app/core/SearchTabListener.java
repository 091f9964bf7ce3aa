package app.core;

import com.google.android.material.tabs.TabLayout;
import com.tordevio.v4.gui.fragment.SearchPagerFragment;

/**
 * Hears the tab changes of a search pager. The pager itself follows the tabs through
 * setupWithViewPager, so a change needs nothing more here.
 */
public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
    public final SearchPagerFragment fragment;

    public SearchTabListener(SearchPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
