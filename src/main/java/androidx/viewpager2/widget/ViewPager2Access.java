package androidx.viewpager2.widget;

/**
 * Reaches the item change and the data-change state of a ViewPager2 that the library keeps
 * package-private.
 */
public final class ViewPager2Access {
    private ViewPager2Access() {
    }

    public static void setCurrentItemInternal(ViewPager2 viewPager, int item, boolean smoothScroll) {
        viewPager.setCurrentItemInternal(item, smoothScroll);
    }

    /** Marks the current item as to be checked again after the adapter's data changed. */
    public static void setCurrentItemDirty(ViewPager2 viewPager) {
        viewPager.mCurrentItemDirty = true;
    }

    public static void updateCurrentItem(ViewPager2 viewPager) {
        viewPager.updateCurrentItem();
    }

    public static int getCurrentItemField(ViewPager2 viewPager) {
        return viewPager.mCurrentItem;
    }

    public static void setCurrentItemField(ViewPager2 viewPager, int item) {
        viewPager.mCurrentItem = item;
    }

    public static androidx.recyclerview.widget.RecyclerView getRecyclerView(ViewPager2 viewPager) {
        return viewPager.mRecyclerView;
    }

    /** Tells the pager's accessibility provider, a private class of the library, of the new item. */
    public static void onSetNewCurrentItem(ViewPager2 viewPager) {
        Object provider = viewPager.mAccessibilityProvider;
        try {
            java.lang.reflect.Method method = provider.getClass().getSuperclass().getDeclaredMethod("onSetNewCurrentItem");
            method.setAccessible(true);
            method.invoke(provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells the pager's scroll event adapter that the adapter's data changed. */
    public static void notifyDataSetChangeHappened(ViewPager2 viewPager) {
        viewPager.mScrollEventAdapter.notifyDataSetChangeHappened();
    }
}
