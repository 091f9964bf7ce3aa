package app.core;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.search.SearchBar;

abstract class MaterialViewUtils {

    /**
     * Gives the search bar's bounds in the view's coordinates, derived from both screen positions.
     * Example: bar at (40,300) of size 100x50 and view at (0,200) give (40,100,140,150).
     */
    public static Rect getRectRelativeTo(View view, SearchBar searchBar) {
        int[] searchBarLocation = new int[2];
        searchBar.getLocationOnScreen(searchBarLocation);
        int searchBarX = searchBarLocation[0];
        int searchBarY = searchBarLocation[1];

        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int viewX = viewLocation[0];
        int viewY = viewLocation[1];

        int relativeX = searchBarX - viewX;
        int relativeY = searchBarY - viewY;

        int relativeRight = relativeX + searchBar.getWidth();
        int relativeBottom = relativeY + searchBar.getHeight();
        return new Rect(relativeX, relativeY, relativeRight, relativeBottom);
    }

    /**
     * Records the padding at call time so the listener can add insets to the original padding
     * instead of to padding it already changed. The listener is installed before any inset
     * request.
     */
    public static void setupPaddingListener(View view, final InsetsHandler original) {
        int startPadding = ViewCompat.getPaddingStart(view);
        int topPadding = view.getPaddingTop();
        int endPadding = ViewCompat.getPaddingEnd(view);
        int bottomPadding = view.getPaddingBottom();
        PaddingState initialPadding = new PaddingState();
        initialPadding.start = startPadding;
        initialPadding.top = topPadding;
        initialPadding.end = endPadding;
        initialPadding.bottom = bottomPadding;
        ViewCompat.setOnApplyWindowInsetsListener(view, new ObjectHolder(19, original, initialPadding));

        // Check if the view is attached to a window. If yes, immediately request an inset dispatch.
        // Otherwise, wait to be attached.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new ViewLayoutRequester(view));
        }
    }

    /**
     * Unit 1 is dip: 8 dp at density 2.0 gives 16 px.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Prefers the android.R.id.content group. It falls back to the root only when that is a
     * ViewGroup other than view itself. Returns null for a null view or when no group is found.
     */
    public static ViewGroup findRootGroup(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        ViewGroup rootGroup = rootView.findViewById(android.R.id.content);
        if (rootGroup != null) {
            return rootGroup;
        }
        return rootView != view && (rootView instanceof ViewGroup) ? (ViewGroup) rootView : null;
    }

    /**
     * Null when no root group is found.
     */
    public static android.view.ViewGroupOverlay createOverlayHelper(View view) {
        ViewGroup rootGroup = findRootGroup(view);
        return rootGroup == null ? null : rootGroup.getOverlay();
    }

    /**
     * A layout direction of 1 means right-to-left.
     */
    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    /**
     * Maps tint-mode codes to modes: 14 gives MULTIPLY. Any unlisted code, such as 7, returns the
     * supplied default.
     */
    public static PorterDuff.Mode parsePorterDuffMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i == 5) {
            return PorterDuff.Mode.SRC_IN;
        } else if (i == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        } else {
            switch (i) {
                case 14:
                    return PorterDuff.Mode.MULTIPLY;
                case 15:
                    return PorterDuff.Mode.SCREEN;
                case 16:
                    return PorterDuff.Mode.ADD;
                default:
                    return mode;
            }
        }
    }

}
