/*
 * Bar methods that take an Object host resolve it to a Window through windowOf. It accepts a
 * Window, a Dialog or anything activityOf can trace to an Activity, and the bar methods do nothing
 * when no window is found. setStatusBarTransparent lets content draw under clear bars, an insets
 * controller then picks the icon colour, and applyStatusBarPadding or setupMarginForStatusBar make
 * room by adding the status bar height to a view. Most public methods are one-line aliases of
 * these few, so changing a core method changes every alias. bindPowerIcon reads the current
 * battery state into an image view.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

/**
 * Screen sizes and the status and navigation bars: transparency, light or dark icons, and room
 * for the status bar above toolbars. A boolean "light" means a light background with dark icons;
 * an int style of 2000 means the light theme, any other value the dark one.
 */
public final class ScreenUtils {
    public static final String TAG = "ScreenUtils";
    /**
     * Only this exact style value counts as light: 2000 gives dark icons for a light background,
     * and any other value gives light icons.
     */
    private static final int LIGHT_STYLE = 2000;

    private ScreenUtils() {
    }

    /** The activity behind an activity, a fragment, a view, a dialog or a context; may be null. */
    private static Activity activityOf(Object host) {
        // Checked before the context walk because an Activity is itself a ContextWrapper; a
        // fragment that is not attached gives null.
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof View) {
            return activityOf(((View) host).getContext());
        }
        // Null unless an owner activity was set on the dialog; windowOf tests Dialog first, so
        // this branch matters only for theme lookups.
        if (host instanceof Dialog) {
            return ((Dialog) host).getOwnerActivity();
        }
        Object context = host;
        // Unwraps wrapper contexts until an activity appears; an application context or any
        // non-wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static Window windowOf(Object host) {
        // A Window or Dialog is used directly, so a dialog's own window is styled rather than its
        // activity's.
        if (host instanceof Window) {
            return (Window) host;
        }
        if (host instanceof Dialog) {
            return ((Dialog) host).getWindow();
        }
        Activity activity = activityOf(host);
        return activity == null ? null : activity.getWindow();
    }

    // ---- sizes ----

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own dimension by name; an id of 0 means it is absent, and the
        // height is then taken as 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** A screen at least 600dp wide in its current orientation. */
    public static boolean isWideScreen() {
        // Reads the system configuration, not the activity's, so the answer follows the device
        // orientation: for example, 411 dp wide in portrait is false and 731 dp in landscape is
        // true.
        return Resources.getSystem().getConfiguration().screenWidthDp >= 600;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.625, 5 dp is 13.125 px and becomes 13.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(float dp, Context context) {
        return dp2px(context, dp);
    }

    // ---- bar colours and icons ----

    /** Draws behind transparent system bars. */
    public static void setStatusBarTransparent(Object host) {
        Window window = windowOf(host);
        if (window == null) {
            return;
        }
        // Lets content lay out under the bars, which is why callers add status bar room to their
        // top views.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // The translucent flag would make the system draw its own scrim, and the draws-backgrounds
        // flag is needed for the bar colours set next to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void translucentWindow(Object host) { setStatusBarTransparent(host); }
    public static void setupWindow(Window window) { setStatusBarTransparent(window); }

    /** Dark status bar icons over a light background when light is true. */
    public static void setLightStatusBar(Object host, boolean light) {
        Window window = windowOf(host);
        if (window != null) {
            // A new controller is made on each call; true asks for dark icons suited to a light
            // bar.
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        }
    }

    public static void setLightNavigationBar(Object host, boolean light) {
        Window window = windowOf(host);
        if (window != null) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
        }
    }

    public static void setStatusBarLightMode(Object host, boolean light) { setLightStatusBar(host, light); }
    public static void setNavigationBarLightMode(Object host, boolean light) { setLightNavigationBar(host, light); }
    public static void setStatusBarDarkMode(Object host, boolean dark) { setLightStatusBar(host, dark); }
    public static void setNavigationBarDarkMode(Object host, boolean dark) { setLightNavigationBar(host, dark); }
    public static void setMiuiStatusBarDarkMode(Window window, boolean dark) { setLightStatusBar(window, dark); }
    public static void setFlymeStatusBarDarkMode(Window window, boolean dark) { setLightStatusBar(window, dark); }
    public static void applyStatusBarLightFlags(Window window) { setLightStatusBar(window, true); }

    public static void setNavigationBarStyle(Object host, boolean light) {
        setLightNavigationBar(host, light);
    }

    /** Transparent bars with icons for the light or dark theme. */
    public static void setStatusBarStyle(Object host, boolean light) {
        // Transparency comes first; both bars then take the same icon choice.
        setStatusBarTransparent(host);
        setLightStatusBar(host, light);
        setLightNavigationBar(host, light);
    }

    /** As above, for the given theme style, padding topView below the status bar. */
    public static void setStatusBarStyle(Object host, View topView, int style) {
        // For example, style 2000 gives light true, so both bars get dark icons.
        setStatusBarStyle(host, style == LIGHT_STYLE);
        if (topView != null) {
            // Padding is added, not set, so each call on the same view adds another status bar
            // height.
            applyStatusBarPadding(topView.getContext(), topView);
        }
    }

    public static void applyStatusBar(Object host, boolean light) { setStatusBarStyle(host, light); }
    public static void applyStatusBar(Object host, View topView, int style) { setStatusBarStyle(host, topView, style); }
    public static void initSystemBars(Object host, View topView, int style) { setStatusBarStyle(host, topView, style); }

    public static void setupStatusBar(Object host, View topView, boolean light) {
        setStatusBarStyle(host, light);
        if (topView != null) {
            applyStatusBarPadding(topView.getContext(), topView);
        }
    }

    public static void setupStatusBar(View topView, Object host) {
        // Picks light when the host's activity is not in night mode, including when no activity is
        // found.
        setupStatusBar(host, topView, !isDarkTheme(host));
    }

    public static void showStatusBar(Object host, boolean light) {
        Window window = windowOf(host);
        if (window != null) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).show(WindowInsetsCompat.Type.statusBars());
        }
        setLightStatusBar(host, light);
    }

    public static void hideStatusBar(Object host) {
        Window window = windowOf(host);
        if (window != null) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).hide(WindowInsetsCompat.Type.statusBars());
        }
    }

    /** Hides both bars; a swipe shows them for a moment. */
    public static void applyImmersive(Window window) {
        if (window == null) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // Swiping from an edge shows the bars for a moment, and they then hide again by
        // themselves.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void applyFullScreen(Window window) { applyImmersive(window); }

    public static void setupSystemBars(Object host) {
        // Icon colours follow night mode: dark icons unless the host's activity is in night mode.
        setStatusBarStyle(host, !isDarkTheme(host));
    }

    public static void refreshSystemBars(Object host) { setupSystemBars(host); }
    public static void refreshStatusBar(Object host) { setupSystemBars(host); }

    /** The dialog's window draws behind a transparent status bar. */
    public static void applyStyle(Dialog dialog) {
        setStatusBarTransparent(dialog);
    }

    private static boolean isDarkTheme(Object host) {
        Activity activity = activityOf(host);
        if (activity == null) {
            return false;
        }
        // Masks uiMode down to its night bits, so other mode bits such as the UI type do not
        // affect the match.
        int mode = activity.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return mode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // ---- room for the status bar ----

    /** Adds the status bar height to the view's top padding. */
    public static void applyStatusBarPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        // A null context falls back to the view's own context.
        int statusBar = getStatusBarHeight(context != null ? context : view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height grows with the padding: for example, a 168 px toolbar under a 72 px
        // status bar becomes 240 px and keeps a 168 px content area. MATCH_PARENT and WRAP_CONTENT
        // (both negative) and 0 are left unchanged.
        if (params != null && params.height > 0) {
            params.height += statusBar;
            view.setLayoutParams(params);
        }
    }

    public static void applyStatusBarPadding(Object host, View view, int style) {
        setStatusBarStyle(host, style == LIGHT_STYLE);
        // Padding uses the view's context, so host sets only the bar style.
        applyStatusBarPadding(view.getContext(), view);
    }

    public static void fitStatusBar(Context context, View view) { applyStatusBarPadding(context, view); }
    public static void fitStatusBarPadding(Object host, View view) { applyStatusBarPadding(view.getContext(), view); }
    public static void applyStatusBarInset(Object host, View view) { applyStatusBarPadding(view.getContext(), view); }
    public static void applyTopPadding(View view, Object host) { applyStatusBarPadding(view.getContext(), view); }
    public static void setupToolbar(View toolbar, Object host) { applyStatusBarPadding(toolbar.getContext(), toolbar); }
    public static void setupToolbar(Object host, View toolbar, int style) { applyStatusBarPadding(host, toolbar, style); }
    public static void adjustToolbar(View toolbar, Object host) { applyStatusBarPadding(toolbar.getContext(), toolbar); }
    public static void setupToolbarNavigation(View toolbar, Object host) { applyStatusBarPadding(toolbar.getContext(), toolbar); }
    public static void initialize(View contentView, Object host) {
        setStatusBarTransparent(host);
        if (contentView != null) {
            applyStatusBarPadding(contentView.getContext(), contentView);
        }
    }

    public static void applyToolbarInsets(View toolbar, Object host) {
        if (toolbar != null) {
            applyStatusBarPadding(toolbar.getContext(), toolbar);
        }
    }

    /** Moves the view down by the status bar height with a top margin. */
    public static void setupMarginForStatusBar(View view, Object host) {
        // Views whose layout params carry no margins are left unchanged.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Adds to the existing margin, so repeated calls move the view further down.
        params.topMargin += getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    /** Adds a status-bar-high placeholder view at the top of the decor view. */
    public static void setStatusBarPlaceholder(ViewGroup decorView) {
        View placeholder = new View(decorView.getContext());
        // The height is read once here and is not updated later.
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(decorView.getContext())));
        // Index 0 puts the placeholder before every other child.
        decorView.addView(placeholder, 0);
    }

    /** Shows the battery level on the icon as its image level (0 to 100), activated while charging. */
    public static void bindPowerIcon(Context context, android.widget.ImageView icon) {
        // With a null receiver nothing is registered; the call only returns the last sticky
        // battery intent, or null.
        android.content.Intent battery = context.registerReceiver(null,
                new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
        if (battery == null || icon == null) {
            return;
        }
        int level = battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, 100);
        // A missing level (-1) or a zero scale leaves the image level as it was.
        if (level >= 0 && scale > 0) {
            // Scales to 0..100 with integer division: level 45 of scale 50 gives 90, and level 1
            // of 3 gives 33.
            icon.setImageLevel(level * 100 / scale);
        }
        int status = battery.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1);
        // Any other status, including a missing one (-1), clears the activated state.
        icon.setActivated(status == android.os.BatteryManager.BATTERY_STATUS_CHARGING
                || status == android.os.BatteryManager.BATTERY_STATUS_FULL);
    }
}
