package androidx.viewpager2.widget;

/**
 * Reaches the item change of a ViewPager2 that the library keeps package-private.
 */
public final class ViewPager2Access {
    private ViewPager2Access() {
    }

    public static void setCurrentItemInternal(ViewPager2 viewPager, int item, boolean smoothScroll) {
        viewPager.setCurrentItemInternal(item, smoothScroll);
    }
}
