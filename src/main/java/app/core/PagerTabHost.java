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
}
