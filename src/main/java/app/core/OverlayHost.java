package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

/**
 * Two badges that one view shows, and how a badge is put over its anchor: into the given FrameLayout
 * parent when there is one, else into the anchor's own overlay.
 */
public final class OverlayHost {
    public BadgeDrawable primary;
    public BadgeDrawable secondary;

    public static void attachViews(BadgeDrawable badge, View anchor, View parent) {
        BadgeUtils.attachBadgeDrawable(badge, anchor, parent instanceof FrameLayout ? (FrameLayout) parent : null);
    }
}
