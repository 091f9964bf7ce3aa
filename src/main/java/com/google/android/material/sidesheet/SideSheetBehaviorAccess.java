package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Reaches the drag helper and the internal state setter of a SideSheetBehavior, which the library
 * keeps private or package-private.
 */
public final class SideSheetBehaviorAccess {
    private SideSheetBehaviorAccess() {
    }

    public static ViewDragHelper getViewDragHelper(SideSheetBehavior behavior) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField("viewDragHelper");
            field.setAccessible(true);
            return (ViewDragHelper) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static WeakReference getViewRef(SideSheetBehavior behavior) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField("viewRef");
            field.setAccessible(true);
            return (WeakReference) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getSignificantVelThreshold() {
        return SideSheetBehavior.SIGNIFICANT_VEL_THRESHOLD;
    }

    public static void setStateInternal(SideSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }

    /** The edge of the parent that the sheet is attached to, as the sheet's delegate reports it. */
    public static int getSheetEdge(SideSheetBehavior behavior) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField("sheetDelegate");
            field.setAccessible(true);
            return ((SheetDelegate) field.get(behavior)).getSheetEdge();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
