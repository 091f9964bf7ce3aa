/*
 * Helpers that wrap a view's context in a Material theme overlay. wrapWithOverlay reads
 * materialThemeOverlay from the view's attributes and styles. It then reapplies the view's own
 * theme attribute on top, found through getThemeResId.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

public abstract class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static int getThemeResId(Context context, AttributeSet attrs) {
        int[] iArr = THEME_ATTRS;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, iArr);
        // android:theme at index 0 wins; the app theme at index 1 is the fallback, and 0 means
        // neither is set.
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(1, 0);
        // Recycled before returning, as TypedArray requires.
        typedArrayObtainStyledAttributes.recycle();
        if (resourceId == 0) {
            resourceId = resourceId2;
        }
        return resourceId;
    }

    public static Context wrapWithOverlay(Context original, AttributeSet originalAttrs, int defStyle, int defStyleBase) {
        TypedArray typedArrayObtainStyledAttributes = original.obtainStyledAttributes(originalAttrs, OVERLAY_ATTRS, defStyle, defStyleBase);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        typedArrayObtainStyledAttributes.recycle();
        // Skipped when the context already wraps the same overlay, so repeated inflation does not
        // stack wrappers.
        boolean z = (original instanceof androidx.appcompat.view.ContextThemeWrapper) && ((androidx.appcompat.view.ContextThemeWrapper) original).getThemeResId() == resourceId;
        if (resourceId == 0 || z) {
            return original;
        }
        androidx.appcompat.view.ContextThemeWrapper themeContextWrapper = new androidx.appcompat.view.ContextThemeWrapper(original, resourceId);
        int themeResId = getThemeResId(original, originalAttrs);
        if (themeResId != 0) {
            // Applied with force true after the overlay, so the view's explicit theme overrides
            // overlay values.
            themeContextWrapper.getTheme().applyStyle(themeResId, true);
        }
        return themeContextWrapper;
    }
}
