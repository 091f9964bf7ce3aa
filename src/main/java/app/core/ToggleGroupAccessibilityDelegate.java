/*
 * Accessibility delegate that describes each MaterialButton in a toggle group as an item in a
 * single-row collection. It gives the button's column among the group's visible buttons and its
 * checked state.
 */
package app.core;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup group;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup group) {
        this.group = group;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        int buttonIndex;
        MaterialButtonToggleGroup group = this.group;
        if (view instanceof MaterialButton) {
            buttonIndex = 0;
            // Only earlier MaterialButton children that are not GONE move the index
            // forward. Other children are skipped in the count.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) == view) {
                    // The column is the count of visible MaterialButton siblings before this one.
                    // With children [button, GONE button, divider, button], the last button gets
                    // column 1.
                    AccessibilityNodeInfoCompat.CollectionItemInfoCompat itemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, buttonIndex, 1, false, ((MaterialButton) view).isChecked());
                    info.setCollectionItemInfo(itemInfo);
                    return;
                }

                if ((group.getChildAt(i) instanceof MaterialButton) && group.getChildAt(i).getVisibility() != View.GONE) {
                    buttonIndex++;
                }
            }
        }
        // Reached when the loop finds no matching child; the item is then given column -1.
        buttonIndex = -1;
        AccessibilityNodeInfoCompat.CollectionItemInfoCompat itemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, buttonIndex, 1, false, ((MaterialButton) view).isChecked());
        info.setCollectionItemInfo(itemInfo);
    }
}
