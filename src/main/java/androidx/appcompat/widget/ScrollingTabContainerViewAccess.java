package androidx.appcompat.widget;

/**
 * Reaches the pending tab-scroll runnable of a ScrollingTabContainerView, which the library keeps
 * package-private.
 */
public final class ScrollingTabContainerViewAccess {
    private ScrollingTabContainerViewAccess() {
    }

    public static void setTabSelector(ScrollingTabContainerView view, Runnable tabSelector) {
        view.mTabSelector = tabSelector;
    }
}
