package app.core;

import android.view.View;

/**
 * A screen with three tab views over a pager: selectedTab is the selected page's tab, and only
 * that tab's view is enabled.
 */
public class PagerTabHost {
    public int selectedTab;
    public View firstTab;
    public View secondTab;
    public View thirdTab;
    /** Whether the guide over the pager is showing. */
    public boolean showing;
    public androidx.viewpager2.widget.ViewPager2 viewPager;
    /** The callback registered on viewPager while the guide shows. */
    public PagerChangeListener pageCallback;
}
