/*
 * Adds system bar insets to a navigation rail's top, bottom and start padding. For each edge, an
 * explicit override on the rail wins, and with no override the rail's fits-system-windows flag
 * decides. The adjusted relative padding is written to the view, and the insets are returned
 * without being consumed.
 */
package app.core;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.navigationrail.NavigationRailViewAccess;

public final class NavigationRailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final NavigationRailView navigationRail;

    public NavigationRailInsetsListener(NavigationRailView navigationRailView) {
        this.navigationRail = navigationRailView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding relativePadding) {
        boolean applyTop;
        boolean applyBottom;
        boolean applyStart;
        Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        NavigationRailView navigationRailView = this.navigationRail;
        Boolean topOverride = NavigationRailViewAccess.getPaddingTopSystemWindowInsets(navigationRailView);
        // A non-null override decides each edge; otherwise whether the rail fits system windows decides.
        if (topOverride != null) {
            applyTop = topOverride.booleanValue();
        } else {
            applyTop = ViewCompat.getFitsSystemWindows(navigationRailView);
        }
        if (applyTop) {
            // The inset is added to the existing padding. For example, a 24 px bar over 8 px of
            // top padding gives 32.
            relativePadding.top += systemBarInsets.top;
        }
        NavigationRailView navigationRailView2 = this.navigationRail;
        Boolean bottomOverride = NavigationRailViewAccess.getPaddingBottomSystemWindowInsets(navigationRailView2);
        if (bottomOverride != null) {
            applyBottom = bottomOverride.booleanValue();
        } else {
            applyBottom = ViewCompat.getFitsSystemWindows(navigationRailView2);
        }
        if (applyBottom) {
            relativePadding.bottom += systemBarInsets.bottom;
        }
        NavigationRailView navigationRailView3 = this.navigationRail;
        Boolean startOverride = NavigationRailViewAccess.getPaddingStartSystemWindowInsets(navigationRailView3);
        if (startOverride != null) {
            applyStart = startOverride.booleanValue();
        } else {
            applyStart = ViewCompat.getFitsSystemWindows(navigationRailView3);
        }
        if (applyStart) {
            // In a right-to-left layout the start edge is on the right, so the right inset is
            // used. The end padding is never adjusted here.
            relativePadding.start += ViewUtils.isLayoutRtl(view) ? systemBarInsets.right : systemBarInsets.left;
        }
        ViewCompat.setPaddingRelative(view, relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom);
        // The same insets object is returned, not consumed, so it still reaches the rest of the
        // view hierarchy.
        return windowInsets;
    }
}
