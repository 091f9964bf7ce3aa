package androidx.viewpager.widget;

/**
 * Reaches ViewPager's scroll-state and populate steps, which the library keeps package-private.
 */
public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
