/*
 * Accessibility delegate for a SlidingPaneLayout that reports the layout under its own class name
 * and hides the dimmed main pane. Node info is filled on a copy by the default delegate and then
 * copied field by field onto the real node, so the children can be rebuilt to include only
 * visible, undimmed ones. Events requested by the dimmed pane are refused before they reach the
 * parent.
 */
package app.core;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class SlidingPaneAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final SlidingPaneLayout layout;
    /**
     * Scratch rectangle reused on each call to carry bounds from the copy to the real node.
     */
    public final Rect tempRect;

    public SlidingPaneAccessibilityDelegate(SlidingPaneLayout slidingPaneLayout) {
        this.tempRect = new Rect();
        this.layout = slidingPaneLayout;
    }

    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(SlidingPaneLayout.class.getName());
    }

    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The default delegate fills a copy, so the real node gets only the fields copied below
        // and its children come solely from the loop at the end.
        AccessibilityNodeInfoCompat copy = AccessibilityNodeInfoCompat.obtain(accessibilityNodeInfoCompat);
        super.onInitializeAccessibilityNodeInfo(view, copy);
        Rect rect = this.tempRect;
        copy.getBoundsInParent(rect);
        accessibilityNodeInfoCompat.setBoundsInParent(rect);
        copy.getBoundsInScreen(rect);
        accessibilityNodeInfoCompat.setBoundsInScreen(rect);
        accessibilityNodeInfoCompat.setVisibleToUser(copy.isVisibleToUser());
        accessibilityNodeInfoCompat.setPackageName(copy.getPackageName());
        accessibilityNodeInfoCompat.setClassName(copy.getClassName());
        accessibilityNodeInfoCompat.setContentDescription(copy.getContentDescription());
        accessibilityNodeInfoCompat.setEnabled(copy.isEnabled());
        accessibilityNodeInfoCompat.setClickable(copy.isClickable());
        accessibilityNodeInfoCompat.setFocusable(copy.isFocusable());
        accessibilityNodeInfoCompat.setFocused(copy.isFocused());
        accessibilityNodeInfoCompat.setAccessibilityFocused(copy.isAccessibilityFocused());
        accessibilityNodeInfoCompat.setSelected(copy.isSelected());
        accessibilityNodeInfoCompat.setLongClickable(copy.isLongClickable());
        accessibilityNodeInfoCompat.addAction(copy.getActions());
        accessibilityNodeInfoCompat.setMovementGranularities(copy.getMovementGranularities());
        // The copy is recycled once read and is not touched afterwards.
        copy.recycle();
        accessibilityNodeInfoCompat.setClassName(SlidingPaneLayout.class.getName());
        // Source and parent are set directly on the real node because they are not among the
        // fields copied over.
        accessibilityNodeInfoCompat.setSource(view);
        ViewParent parent = ViewCompat.getParentForAccessibility(view);
        if (parent instanceof View) {
            accessibilityNodeInfoCompat.setParent((View) parent);
        }
        SlidingPaneLayout slidingPaneLayout = this.layout;
        int childCount = slidingPaneLayout.getChildCount();
        // A child is added only if visible and not dimmed, and each added child is marked
        // important for accessibility (1 means yes).
        for (int i = 0; i < childCount; i++) {
            View childAt = slidingPaneLayout.getChildAt(i);
            if (!isDimmed(childAt)) {
                if (childAt.getVisibility() == 0) {
                    ViewCompat.setImportantForAccessibility(childAt, 1);
                    accessibilityNodeInfoCompat.addChild(childAt);
                }
            }
        }
    }

    /**
     * The main pane is dimmed while the sliding pane covers part of it.
     */
    private boolean isDimmed(View child) {
        SlidingPaneLayout slidingPaneLayout = this.layout;
        // Only index 0 can be dimmed: a slideable, closed layout dims its first child, while an
        // open or non-slideable one dims nothing.
        return slidingPaneLayout.isSlideable() && !slidingPaneLayout.isOpen() && slidingPaneLayout.indexOfChild(child) == 0;
    }

    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        if (isDimmed(view)) {
            // Refusing here stops the dimmed pane's event from propagating further.
            return false;
        }
        return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }
}
