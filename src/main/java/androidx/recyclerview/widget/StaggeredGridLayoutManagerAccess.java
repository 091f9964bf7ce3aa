package androidx.recyclerview.widget;

/**
 * Runs a StaggeredGridLayoutManager's gap check, which the library keeps package-private.
 */
public final class StaggeredGridLayoutManagerAccess {
    private StaggeredGridLayoutManagerAccess() {
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
