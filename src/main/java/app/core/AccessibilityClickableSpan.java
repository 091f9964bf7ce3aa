/*
 * Forwards a click on span text to an accessibility node: it puts the stored span id into a Bundle
 * under "ACCESSIBILITY_CLICKABLE_SPAN_ID" and calls performAction on the stored node, using the
 * third constructor argument as the action id.
 */
package app.core;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int mOriginalClickableSpanId;
    private final int mVirtualDescendantId;
    private final AccessibilityNodeInfoCompat mVirtualView;

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public AccessibilityClickableSpan(int i, @NonNull AccessibilityNodeInfoCompat accessibilityNodeInfoCompat, int i2) {
        this.mOriginalClickableSpanId = i;
        this.mVirtualView = accessibilityNodeInfoCompat;
        this.mVirtualDescendantId = i2;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(@NonNull View view) {
        // The clicked view is not read. The node and action come from the constructor, and the
        // span id is the only argument sent with the action.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.mOriginalClickableSpanId);
        this.mVirtualView.performAction(this.mVirtualDescendantId, bundle);
    }
}
