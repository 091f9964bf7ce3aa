/*
 * Static helpers that forward a scroll limit or a source view to an AccessibilityRecord; the class
 * is abstract and is only used through these static methods.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AccessibilityRecordHelper {
    public static void setMaxScrollX(@NonNull AccessibilityRecord accessibilityRecord, int maxScrollX) {
        accessibilityRecord.setMaxScrollX(maxScrollX);
    }

    public static void setMaxScrollY(@NonNull AccessibilityRecord accessibilityRecord, int maxScrollY) {
        accessibilityRecord.setMaxScrollY(maxScrollY);
    }

    /**
     * The view and virtual descendant id are passed together, so the record's source is a virtual
     * child inside that view.
     */
    public static void setSource(@NonNull AccessibilityRecord accessibilityRecord,
                                 @Nullable View view,
                                 int virtualDescendantId) {
        accessibilityRecord.setSource(view, virtualDescendantId);
    }
}
