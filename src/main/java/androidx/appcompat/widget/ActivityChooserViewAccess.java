package androidx.appcompat.widget;

import androidx.core.view.ActionProvider;

/**
 * Reaches the list popup, the action provider, the adapter and the attached flag of an
 * ActivityChooserView, which the library keeps package-private or private.
 */
public final class ActivityChooserViewAccess {
    private ActivityChooserViewAccess() {
    }

    public static ListPopupWindow getListPopupWindow(ActivityChooserView view) {
        return view.getListPopupWindow();
    }

    public static ActionProvider getProvider(ActivityChooserView view) {
        return view.mProvider;
    }

    /** The adapter of the activity list, of a class the library keeps package-private. */
    public static Object getAdapter(ActivityChooserView view) {
        return view.mAdapter;
    }

    public static boolean isAttachedToWindow(ActivityChooserView view) {
        try {
            java.lang.reflect.Field field = ActivityChooserView.class.getDeclaredField("mIsAttachedToWindow");
            field.setAccessible(true);
            return field.getBoolean(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
