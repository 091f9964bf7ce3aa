/*
 * Listens to the main ViewPager and, each time a page is selected, posts a MainTabChangeEvent
 * carrying the fragment's current tab name; scroll callbacks do nothing.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.tordevio.larkplayer.eventbus.MainTabChangeEvent;
import com.tordevio.larkplayer.main.MainFragment;

/**
 * Tells the app which main tab is shown each time the pager settles on a page.
 */
public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final MainFragment fragment;

    public MainPageChangeListener(int kind, MainFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Required by the interface; scrolling by itself sends no event.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The tab name comes from the fragment rather than from position, and an empty name posts
        // nothing.
        String tab = this.fragment.getCurrentTab();
        if (!tab.isEmpty()) {
            SystemUtils.postParcelableEvent(new MainTabChangeEvent(tab));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
