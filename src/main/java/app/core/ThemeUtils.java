/*
 * Forwards static calls without holding any state. Each colour lookup goes to
 * AppHelper2.resolveThemeColor. The fixed-mode theme and the theme id go through ThemeHelper. The
 * attribute-set and background helpers go straight to AppHelper2, so any change of behaviour
 * belongs in those classes.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

/**
 * Theme colours and attributes for views, the same lookups as AppHelper2 under the names that
 * these callers use.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int resolveThemeColor(Resources.Theme theme, int attr) {
        return AppHelper2.resolveThemeColor(theme, attr);
    }

    /**
     * These four names are aliases of resolveThemeColor and give the same colour for the same
     * theme and attribute.
     */
    public static int getAttrColor(Resources.Theme theme, int attr) { return resolveThemeColor(theme, attr); }
    public static int getColorByAttr(Resources.Theme theme, int attr) { return resolveThemeColor(theme, attr); }
    public static int getColor(Resources.Theme theme, int attr) { return resolveThemeColor(theme, attr); }
    public static int resolveColor(Resources.Theme theme, int attr) { return resolveThemeColor(theme, attr); }

    public static Resources.Theme resolveThemeForMode(Context context, AttributeSet attrs) {
        // Gives null unless the layout's fixed theme mode is 2 or 3.
        return ThemeHelper.resolveThemeForMode(context, attrs);
    }

    public static int getBackgroundAttr(AttributeSet attrs) {
        return AppHelper2.getBackgroundAttr(attrs);
    }

    public static int findAttrResourceId(AttributeSet attrs, String name, boolean attrOnly) {
        return AppHelper2.findAttrResourceId(attrs, name, attrOnly);
    }

    public static void applyThemeBackground(View view, Resources.Theme theme, int attr) {
        AppHelper2.applyThemeBackground(view, theme, attr);
    }

    /** The theme family id, a multiple of 1000. */
    public static int getThemeId(Context context) {
        // ThemeHelper rounds the current theme id down to a multiple of 1000, so 2003 gives 2000;
        // a null context gives the dark theme's id.
        return ThemeHelper.getThemeId(context);
    }
}
