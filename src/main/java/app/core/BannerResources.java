package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The app's theme manager. Theme ids pack the family in the thousands (1000 dark, 2000 light) and
 * a variant below them. It keeps the current theme id, the activities and fragments that show it,
 * and walks their views to repaint every {@link ThemeAware} view when the theme changes.
 */
public final class BannerResources {
    public static final int THEME_DARK = 1000;
    public static final int THEME_LIGHT = 2000;
    /** -1: follow the system's night mode. */
    public static final int MODE_SYSTEM = -1;

    /** Theme holders by theme id. */
    public static final SparseArray<ThemeHolder> themes = new SparseArray<>();
    /** Themes built from a style, by style id. */
    public static final HashMap<Integer, Resources.Theme> styleThemes = new HashMap<>();
    /** Managers by theme name. */
    public static final SimpleArrayMap<String, BannerResources> cache = new SimpleArrayMap<>();

    public final Resources resources;
    public final String name;
    public final String packageName;
    public int themeId;
    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    public final ArrayList<WeakReference<Fragment>> fragmentRefs = new ArrayList<>();

    public BannerResources(Resources resources, String name, String packageName) {
        this.resources = resources;
        this.name = name;
        this.packageName = packageName;
        if (themes.get(THEME_DARK) == null) {
            themes.put(THEME_DARK, new ThemeHolder(this, R.style.AppTheme_Night_Default));
        }
        if (themes.get(THEME_LIGHT) == null) {
            themes.put(THEME_LIGHT, new ThemeHolder(this, R.style.AppTheme_Day_Default));
        }
        int mode = AppGlobals.appContext != null ? getAppMode(AppGlobals.appContext) : THEME_DARK;
        if (mode == MODE_SYSTEM) {
            int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            mode = night == Configuration.UI_MODE_NIGHT_YES ? THEME_DARK : THEME_LIGHT;
        }
        this.themeId = mode;
    }

    /** The app's manager, made on first use from the application's resources. */
    public static BannerResources getInstance(Context context) {
        Context app = context.getApplicationContext();
        BannerResources manager = cache.get("default");
        if (manager == null) {
            manager = new BannerResources(app.getResources(), "default", app.getPackageName());
            cache.put("default", manager);
        }
        return manager;
    }

    /** The theme of the id, or null when no holder is registered for it. */
    public static Resources.Theme getThemeById(int id) {
        ThemeHolder holder = themes.get(id);
        return holder == null ? null : holder.getTheme();
    }

    /** -1 follows the system's night mode; any other mode is the theme id itself. */
    public static int resolveThemeId(Context context, int mode) {
        if (mode != MODE_SYSTEM) {
            return mode;
        }
        return AppUtils4.isNightMode(context) ? THEME_DARK : THEME_LIGHT;
    }

    /** The mode that the user chose: 1000 dark, 2000 light or -1 for the system's; dark by default. */
    public static int getAppMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LP_MODE", Context.MODE_PRIVATE);
        return prefs.getInt("mode_V2", THEME_DARK);
    }

    public Resources.Theme getCurrentTheme() {
        return getThemeById(themeId);
    }

    public boolean isRegistered(Fragment fragment) {
        for (WeakReference<Fragment> ref : fragmentRefs) {
            if (ref.get() == fragment) {
                return true;
            }
        }
        return false;
    }

    public void unregister(Fragment fragment) {
        for (int i = fragmentRefs.size() - 1; i >= 0; i--) {
            Fragment item = fragmentRefs.get(i).get();
            if (item == null || item == fragment) {
                fragmentRefs.remove(i);
            }
        }
    }

    /**
     * Repaints the themed views under root that don't show this theme id yet (all of them when
     * force is set), and marks each with the id.
     */
    public void applyTheme(View root, int themeId, Resources.Theme theme, boolean force) {
        if (root == null || theme == null) {
            return;
        }
        ViewThemeCurrent current = new ViewThemeCurrent(name, themeId);
        if (root instanceof ThemeAware) {
            if (force || !current.equals(root.getTag(R.id.lp_theme_current))) {
                ((ThemeAware) root).onApplyTheme(theme);
                root.setTag(R.id.lp_theme_current, current);
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTheme(group.getChildAt(i), themeId, theme, force);
            }
        }
    }

    /** Registers the activity and brings its views to the current theme. */
    public void onActivityStart(Activity activity) {
        boolean known = false;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item == null) {
                activities.remove(i);
            } else if (item == activity) {
                known = true;
            }
        }
        if (!known) {
            activities.add(new WeakReference<>(activity));
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            Resources.Theme theme = getCurrentTheme();
            applyTheme(content, themeId, theme != null ? theme : activity.getTheme(), false);
        }
    }

    public void onActivityStop(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get() == null) {
                activities.remove(i);
            }
        }
    }

    public void onStart(Activity activity) {
        onActivityStart(activity);
    }

    public void onStop(Activity activity) {
        onActivityStop(activity);
    }
}
