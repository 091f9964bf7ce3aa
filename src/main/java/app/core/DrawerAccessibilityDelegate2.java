package app.core;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerAccessibilityDelegate2 extends androidx.core.view.AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The superclass fills the node first. The parent is cleared only for a view hidden from
        // accessibility.
        super.onInitializeAccessibilityNodeInfo(view, info);
        int important = view.getImportantForAccessibility();
        if (important == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS || important == View.IMPORTANT_FOR_ACCESSIBILITY_NO) {
            info.setParent(null);
        }
    }
}
