/*
 * Accessibility delegate for a DrawerLayout. When the window state changes, it announces the title
 * of the visible drawer. It reports every event and node under the DrawerLayout class name and
 * keeps the layout itself from taking focus. When the platform cannot hide descendants, it builds
 * the node by hand and drops the children and child events that
 * DrawerLayoutAccess.includeChildForAccessibility rejects. tempRect is reused between calls to
 * copy screen bounds.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutAccess;

import java.util.List;

public final class DrawerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final Rect tempRect;
    public final DrawerLayout drawerLayout;

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.tempRect = new Rect();
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        // 32 is TYPE_WINDOW_STATE_CHANGED: announce the title of the open drawer
        if (event.getEventType() == 32) {
            List<CharSequence> text = event.getText();
            DrawerLayout drawer = this.drawerLayout;
            View visibleDrawer = DrawerLayoutAccess.findVisibleDrawer(drawer);
            if (visibleDrawer != null) {
                // Gravity is resolved against the layout direction, so a start drawer in a
                // right-to-left layout is treated as right.
                int gravity = DrawerLayoutAccess.getDrawerViewAbsoluteGravity(drawer, visibleDrawer);
                int absoluteGravity = GravityUtils.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(drawer));
                CharSequence title;
                // 3 and 5 are the absolute LEFT and RIGHT gravity values; any other gravity gives
                // no title.
                if (absoluteGravity == 3) {
                    title = drawer.getDrawerTitle(3);
                } else if (absoluteGravity == 5) {
                    title = drawer.getDrawerTitle(5);
                } else {
                    title = null;
                }

                if (title != null) {
                    text.add(title);
                }
            }

            // Returns true even when no title was added, so the default filling of the event text
            // is skipped.
            return true;
        } else {
            return super.dispatchPopulateAccessibilityEvent(view, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        // The event carries the DrawerLayout class name whatever the view's own class is.
        event.setClassName("androidx.drawerlayout.widget.DrawerLayout");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        if (DrawerLayoutAccess.CAN_HIDE_DESCENDANTS) {
            super.onInitializeAccessibilityNodeInfo(view, info);
        } else {
            // copy the node without its children, then add only the children that should be exposed
            AccessibilityNodeInfoCompat superNode = AccessibilityNodeInfoCompat.obtain(info);
            super.onInitializeAccessibilityNodeInfo(view, superNode);
            info.setSource(view);
            ViewParent parent = ViewCompat.getParentForAccessibility(view);
            if (parent instanceof View) {
                info.setParent((View) parent);
            }

            Rect rect = this.tempRect;
            superNode.getBoundsInScreen(rect);
            info.setBoundsInScreen(rect);
            info.setVisibleToUser(superNode.isVisibleToUser());
            info.setPackageName(superNode.getPackageName());
            info.setClassName(superNode.getClassName());
            info.setContentDescription(superNode.getContentDescription());
            info.setEnabled(superNode.isEnabled());
            info.setFocused(superNode.isFocused());
            info.setAccessibilityFocused(superNode.isAccessibilityFocused());
            info.setSelected(superNode.isSelected());
            info.addAction(superNode.getActions());
            // superNode must not be read once it has been recycled, so every needed field is
            // copied first.
            superNode.recycle();
            // This path casts the view to ViewGroup, so the delegate expects to be attached to a
            // container.
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                if (DrawerLayoutAccess.includeChildForAccessibility(child)) {
                    info.addChild(child);
                }
            }
        }

        // These steps run in both branches: the layout always reports the DrawerLayout class and
        // can neither take nor clear focus itself.
        info.setClassName("androidx.drawerlayout.widget.DrawerLayout");
        info.setFocusable(false);
        info.setFocused(false);
        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_FOCUS);
        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLEAR_FOCUS);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup group, View child, AccessibilityEvent event) {
        // Events from a child are dropped only when hiding descendants is unsupported and the
        // child is excluded; in all other cases the default handling decides.
        return !DrawerLayoutAccess.CAN_HIDE_DESCENDANTS && !DrawerLayoutAccess.includeChildForAccessibility(child) ? false : super.onRequestSendAccessibilityEvent(group, child, event);
    }
}
