package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Theme lookups for views: the fixed theme that a layout asks for, theme colours and the
 * attributes that a view's XML points at with "?attr".
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    /** Mode 1 (the default) when the attribute is missing or can't be read. */
    public static ThemeModeInfo readFixedThemeMode(Context context, AttributeSet attrs) {
        try {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LVView, 0, 0);
            int mode = array.getInteger(R.styleable.LVView_fixedThemeMode, 1);
            array.recycle();
            return new ThemeModeInfo(mode);
        } catch (Exception e) {
            return new ThemeModeInfo(1);
        }
    }

    /**
     * The theme that the view keeps whatever the app's theme: mode 2 the dark theme, mode 3 the
     * light theme (as LPButton and RecyclerViewScrollBar read the mode); null (follow the app)
     * otherwise.
     */
    public static Resources.Theme resolveThemeForMode(Context context, AttributeSet attrs) {
        int mode = readFixedThemeMode(context, attrs).mode;
        if (mode == 2 || mode == 3) {
            // the theme manager registers the dark and light themes when first made
            BannerResources.getInstance(context);
        }
        switch (mode) {
            case 2:
                return BannerResources.getThemeById(BannerResources.THEME_DARK);
            case 3:
                return BannerResources.getThemeById(BannerResources.THEME_LIGHT);
            default:
                return null;
        }
    }

    /** Whether the theme is a dynamic (skin) theme; false for a null theme. */
    public static boolean isDynamicTheme(Resources.Theme theme) {
        if (theme == null) {
            return false;
        }
        TypedArray array = theme.obtainStyledAttributes(new int[]{com.bratevia.base.R.attr.theme_dynamic});
        boolean dynamic = array.getBoolean(0, false);
        array.recycle();
        return dynamic;
    }

    /** The mode that the user chose: 1000 dark, 2000 light or -1 for the system's. */
    public static int getThemeMode(Context context) {
        return BannerResources.getAppMode(context);
    }

    /** The theme family of the app's current theme: 1000 dark or 2000 light. */
    public static int getThemeId(Context context) {
        if (context == null) {
            return BannerResources.THEME_DARK;
        }
        return BannerResources.getInstance(context).themeId / 1000 * 1000;
    }

    public static int resolveThemeColor(Resources.Theme theme, int attr) {
        return AppHelper2.resolveThemeColor(theme, attr);
    }

    public static int getAttrColor(Resources.Theme theme, int attr) {
        return AppHelper2.resolveThemeColor(theme, attr);
    }

    public static int getBackgroundAttr(AttributeSet attrs) {
        return AppHelper2.getBackgroundAttr(attrs);
    }

    public static int getTextColorAttr(AttributeSet attrs) {
        return AppHelper2.getTextColorAttr(attrs);
    }

    public static int findAttrResourceId(AttributeSet attrs, String name, boolean attrOnly) {
        return AppHelper2.findAttrResourceId(attrs, name, attrOnly);
    }

    public static void applyThemeBackground(View view, Resources.Theme theme, int attr) {
        AppHelper2.applyThemeBackground(view, theme, attr);
    }
}
