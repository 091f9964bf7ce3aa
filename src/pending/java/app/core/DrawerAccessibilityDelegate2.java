package app.core;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerAccessibilityDelegate2 extends androidx.core.view.AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The superclass fills the node first. H0 with null is applied only when DrawerLayout.i
        // returns false for the view.
        super.onInitializeAccessibilityNodeInfo(view, info);
        if (!DrawerLayout.i(view)) {
            info.H0(null);
        }
    }
}
