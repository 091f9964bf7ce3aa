package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.navigationrail.NavigationRailView;

/**
 * Adds system bar insets to the rail's top, bottom and start padding. The end padding is never
 * changed.
 */
public final class NavigationRailInsetsListener implements PaddingInsetsListener {
    public final NavigationRailView navigationRail;

    public NavigationRailInsetsListener(NavigationRailView navigationRailView) {
        this.navigationRail = navigationRailView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, InitialPadding relativePadding) {
        boolean applyTop;
        boolean applyBottom;
        boolean applyStart;
        EdgeInsets systemBarInsets = windowInsets.f(WindowInsetsCompat.Type.e());
        NavigationRailView navigationRailView = this.navigationRail;
        Boolean topOverride = navigationRailView.K;
        // A non-null override decides each edge; otherwise ViewCompat.B decides.
        if (topOverride != null) {
            applyTop = topOverride.booleanValue();
        } else {
            applyTop = ViewCompat.B(navigationRailView);
        }
        if (applyTop) {
            relativePadding.top += systemBarInsets.top;
        }
        NavigationRailView navigationRailView2 = this.navigationRail;
        Boolean bottomOverride = navigationRailView2.L;
        if (bottomOverride != null) {
            applyBottom = bottomOverride.booleanValue();
        } else {
            applyBottom = ViewCompat.B(navigationRailView2);
        }
        if (applyBottom) {
            relativePadding.bottom += systemBarInsets.bottom;
        }
        NavigationRailView navigationRailView3 = this.navigationRail;
        Boolean startOverride = navigationRailView3.M;
        if (startOverride != null) {
            applyStart = startOverride.booleanValue();
        } else {
            applyStart = ViewCompat.B(navigationRailView3);
        }
        if (applyStart) {
            // In right-to-left layout the start edge is on the right, so the right inset is used.
            relativePadding.start += ViewLayoutUtils.isRtl(view) ? systemBarInsets.right : systemBarInsets.left;
        }
        ViewCompat.M0(view, relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom);
        // Insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
