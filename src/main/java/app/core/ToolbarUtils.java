/*
 * Gives a toolbar's navigation icon a tint taken from the activity theme's primary text colour. It
 * uses the toolbar's current icon, or the AppCompat back arrow when the toolbar has none.
 */
package app.core;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Gives a toolbar the back arrow, tinted with the theme's primary text colour.
 */
public final class ToolbarUtils {
    public static void setup(Toolbar toolbar, Activity activity) {
        Drawable icon = toolbar.getNavigationIcon();
        if (icon == null) {
            // Used only when the toolbar has no icon of its own; if this drawable is also missing,
            // the toolbar is left untouched.
            icon = ContextCompat.getDrawable(activity, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            if (icon == null) {
                return;
            }
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = a.getColor(0, 0);
        a.recycle();
        // Mutating first means the tint does not spread to other users of the same drawable;
        // wrapping lets the tint work on every API level.
        icon = DrawableCompat.wrap(icon.mutate());
        // getColor falls back to 0 when the attribute is missing, and 0 is also fully transparent;
        // in either case the icon is set untinted.
        if (color != 0) {
            DrawableCompat.setTint(icon, color);
        }
        toolbar.setNavigationIcon(icon);
    }
}
