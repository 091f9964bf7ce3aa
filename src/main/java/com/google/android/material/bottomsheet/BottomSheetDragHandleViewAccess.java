package com.google.android.material.bottomsheet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the default style and the expand-or-collapse step of the bottom sheet drag handle, which
 * the library keeps private.
 */
public final class BottomSheetDragHandleViewAccess {
    private BottomSheetDragHandleViewAccess() {
    }

    public static int getDefStyleRes() {
        try {
            Field field = BottomSheetDragHandleView.class.getDeclaredField("DEF_STYLE_RES");
            field.setAccessible(true);
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Expands or collapses the sheet as a click on the handle does; false when it cannot. */
    public static boolean expandOrCollapseBottomSheetIfPossible(BottomSheetDragHandleView view) {
        try {
            Method method = BottomSheetDragHandleView.class.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible");
            method.setAccessible(true);
            return (Boolean) method.invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
