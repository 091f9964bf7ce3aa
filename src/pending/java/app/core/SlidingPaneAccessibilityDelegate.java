package app.core;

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
    public final Rect tempRect;

    public SlidingPaneAccessibilityDelegate(SlidingPaneLayout slidingPaneLayout) {
        this.tempRect = new Rect();
        this.layout = slidingPaneLayout;
    }

    /**
     * Events are always reported under the SlidingPaneLayout class name.
     */
    public final void f(View view, AccessibilityEvent accessibilityEvent) {
        super.f(view, accessibilityEvent);
        accessibilityEvent.setClassName(SlidingPaneLayout.class.getName());
    }

    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        AccessibilityNodeInfoCompat copy = AccessibilityNodeInfoCompat.d0(accessibilityNodeInfoCompat);
        // super works on the node returned by d0, not on the given node. The calls below move
        // values from it onto the given node.
        super.onInitializeAccessibilityNodeInfo(view, copy);
        // One Rect per delegate is reused for both rectangle transfers and keeps no value between
        // calls.
        Rect rect = this.tempRect;
        copy.m(rect);
        accessibilityNodeInfoCompat.k0(rect);
        copy.n(rect);
        accessibilityNodeInfoCompat.l0(rect);
        accessibilityNodeInfoCompat.U0(copy.a0());
        accessibilityNodeInfoCompat.F0(copy.A());
        accessibilityNodeInfoCompat.p0(copy.q());
        accessibilityNodeInfoCompat.t0(copy.u());
        accessibilityNodeInfoCompat.v0(copy.P());
        accessibilityNodeInfoCompat.q0(copy.N());
        accessibilityNodeInfoCompat.x0(copy.Q());
        accessibilityNodeInfoCompat.y0(copy.R());
        accessibilityNodeInfoCompat.i0(copy.K());
        accessibilityNodeInfoCompat.N0(copy.X());
        accessibilityNodeInfoCompat.C0(copy.U());
        accessibilityNodeInfoCompat.a(copy.k());
        accessibilityNodeInfoCompat.E0(copy.y());
        // Nothing may read from copy after f0 is called on it.
        copy.f0();
        // p0 was already called with a value taken from copy. This later call must stay after it.
        accessibilityNodeInfoCompat.p0(SlidingPaneLayout.class.getName());
        accessibilityNodeInfoCompat.P0(view);
        ViewParent parent = ViewCompat.getParentForAccessibility(view);
        // The parent is set only when the accessibility parent is itself a View.
        if (parent instanceof View) {
            accessibilityNodeInfoCompat.H0((View) parent);
        }
        SlidingPaneLayout slidingPaneLayout = this.layout;
        int childCount = slidingPaneLayout.getChildCount();
        // Only VISIBLE children (visibility 0) for which layout.b is false are added. Each one
        // gets ViewCompat.G0(child, 1) first.
        for (int i = 0; i < childCount; i++) {
            View childAt = slidingPaneLayout.getChildAt(i);
            if (!slidingPaneLayout.b(childAt)) {
                if (childAt.getVisibility() == 0) {
                    ViewCompat.G0(childAt, 1);
                    accessibilityNodeInfoCompat.c(childAt);
                }
            }
        }
    }

    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Events from children excluded above are dropped by returning false.
        if (this.layout.b(view)) {
            return false;
        }
        return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }
}
