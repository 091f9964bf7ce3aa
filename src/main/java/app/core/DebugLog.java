package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Playback start-up timestamps, written as a play goes through its stages and read for the
 * timing report, plus debug logging switches and a few layout queries.
 */
public final class DebugLog {
    public static final String TAG = "DebugLog";

    public static long startTime;
    public static long operationTime;
    public static long triggerStartTime;
    public static long buildInfoTime;
    public static long extractSourceTime;
    public static long prepareTime;
    public static long readyTime;
    public static long bufferingTime;
    public static long state10001Time;
    public static long state10003Time;
    public static long lastActionTime;

    private DebugLog() {
    }

    /** Clears the start-up timestamps, so that the next play is timed afresh. */
    public static void reset() {
        startTime = 0L;
        operationTime = 0L;
        triggerStartTime = 0L;
        buildInfoTime = 0L;
        extractSourceTime = 0L;
        prepareTime = 0L;
        readyTime = 0L;
        bufferingTime = 0L;
        state10001Time = 0L;
        state10003Time = 0L;
    }

    public static boolean isLoggable() {
        return SystemUtils.isDebugLoggerEnabled();
    }

    public static boolean isDebugLoggerEnabled() {
        return SystemUtils.isDebugLoggerEnabled();
    }

    /** Logs a playback action (its type, the caller that took it, and whether the user did) when debug logging is on. */
    public static void log(int action, String caller, boolean byUser) {
        if (isLoggable()) {
            Log.d(TAG, "action " + action + " from " + caller + (byUser ? " by user" : ""));
        }
    }

    public static void log(String caller, boolean byUser) {
        if (isLoggable()) {
            Log.d(TAG, caller + (byUser ? " by user" : ""));
        }
    }

    public static void log(String message, String tag) {
        if (isLoggable()) {
            Log.d(tag, message);
        }
    }

    public static void logException(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /** A screen whose smallest width is at least 600dp. */
    /** Loads the picture of the file at path into the view, the placeholder showing until it comes. */
    public static void loadThumbnail(ImageView view, String path, int placeholder) {
        GlideImageUtils.loadResource(view.getContext(), path, placeholder, view);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Shows the menu item as an image view carrying its icon, so the icon can take states such as
     * activated; a tap goes to the fragment's onOptionsItemSelected.
     */
    public static androidx.appcompat.widget.AppCompatImageView createMenuActionView(
            androidx.fragment.app.Fragment fragment, android.view.MenuItem item) {
        androidx.appcompat.widget.AppCompatImageView view =
                new androidx.appcompat.widget.AppCompatImageView(fragment.requireContext());
        view.setImageDrawable(item.getIcon());
        view.setContentDescription(item.getTitle());
        view.setOnClickListener(v -> fragment.onOptionsItemSelected(item));
        item.setActionView(view);
        return view;
    }

    /** The text in Unicode compatibility form, so that look-alike characters compare equal. */
    public static String normalize(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFKC);
    }

    /** The text cut at every run of characters that are neither letters nor digits. */
    public static String[] splitWords(String text) {
        return text.split("[^\\p{L}\\p{N}]+");
    }

    /** The click intent of a test local notification for one strategy type, as an intent URI. */
    public static String createClickIntent(String strategyType) {
        Context context = AppGlobals.getAppContext();
        Intent intent = new Intent().setClassName(context.getPackageName(), "com.tordevio.larkplayer.main.RedirectActivity");
        intent.putExtra("strategy_type", strategyType);
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }
}
