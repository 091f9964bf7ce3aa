/*
 * One delegate class covers several targets, and the type field picks what each callback does.
 * Type 0 hands node setup and actions to a RecyclerAccessibilityHelper's item delegate, then lets
 * the adapter's visible Preference add to the node. Type 2 copies a CheckableImageButton's
 * checkable and checked state onto nodes and events. Type 3 marks a navigation item checkable from
 * its menu data. Type 4 adds a dismiss action and carries it out on a BaseTransientBottomBar. Type
 * 1 reacts only to populated events on a drag handle. The target is cast inside each branch, so a
 * type and target that do not match throw ClassCastException on first use.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleViewAccess;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate shared by several views; {@code type} selects the behaviour
 * and {@code target} is the view or helper it acts for.
 */
public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
    /**
     * Values 0 to 4 have branches. Any other value gets the base behaviour in every callback.
     */
    public final int type;
    /**
     * The target is not checked when it is stored; each callback casts it to the class that its
     * type expects.
     */
    public final Object target;

    public AccessibilityDelegateWrapper(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Type 0 does not call super: the helper's item delegate builds the node, and then
                // the Preference at the view's adapter position may add to it.
                RecyclerAccessibilityHelper recyclerAccessibilityHelper = (RecyclerAccessibilityHelper) obj;
                recyclerAccessibilityHelper.itemDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                RecyclerView recyclerView = recyclerAccessibilityHelper.recyclerView;
                // The position goes to getVisiblePreference unchanged. A null result leaves the
                // node as the item delegate built it.
                int position = recyclerView.getChildAdapterPosition(view);
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // With any other adapter, or with no adapter, only the item delegate's work
                // applies.
                if (adapter instanceof PreferenceAdapter) {
                    Preference visiblePreference = ((PreferenceAdapter) adapter).getVisiblePreference(position);
                    if (visiblePreference != null) {
                        visiblePreference.onInitializeAccessibilityNodeInfo(accessibilityNodeInfoCompat);
                        return;
                    }
                    return;
                }
                return;
            // Type 1 adds nothing to the node; it acts only in onPopulateAccessibilityEvent.
            case 1:
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                // The button's state is read again on each call, so the node shows the state at
                // that moment.
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                accessibilityNodeInfoCompat.setCheckable(checkableImageButton.isCheckable());
                accessibilityNodeInfoCompat.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) obj;
                accessibilityNodeInfoCompat.setCheckable(navigationMenuItemView.getItemData().isCheckable());
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                // 1048576 is the dismiss action handled in performAccessibilityAction()
                accessibilityNodeInfoCompat.addAction(1048576);
                accessibilityNodeInfoCompat.setDismissable(true);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // Type 0 skips super here as well, so the result is whatever the item delegate
                // returns.
                return ((RecyclerAccessibilityHelper) obj).itemDelegate.performAccessibilityAction(view, i, bundle);
            case 4:
                // This is the same action id that onInitializeAccessibilityNodeInfo() adds for type 4. Without this branch that
                // action would reach super and do nothing here.
                if (i == 1048576) {
                    ((BaseTransientBottomBar) obj).dismiss();
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // The checked flag is copied onto events as well as nodes, so announcements match the node
        // state from onInitializeAccessibilityNodeInfo().
        switch (this.type) {
            case 2:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
                accessibilityEvent.setChecked(checkableImageButton.isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 1:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                // Only events of type 1 trigger the sheet change. Super has already filled the
                // event in every case.
                if (accessibilityEvent.getEventType() == 1) {
                    BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
                    int i = BottomSheetDragHandleViewAccess.getDefStyleRes();
                    // The handle does the expand or collapse itself; this delegate only triggers
                    // it after super has filled the event.
                    BottomSheetDragHandleViewAccess.expandOrCollapseBottomSheetIfPossible(bottomSheetDragHandleView);
                    return;
                }
                return;
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }
}
