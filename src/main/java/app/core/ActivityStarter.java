package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Starting activities without letting a missing activity crash the caller, opening links, and
 * the clipboard.
 */
public final class ActivityStarter {
    /** Browsers tried in this order before the system picks a handler for a web link. */
    public static final String[] browserPackages = {"com.android.chrome", "com.android.browser", "org.mozilla.firefox"};

    private ActivityStarter() {
    }

    /** Starts the activity; false when there is no context or no activity for the intent. */
    public static boolean startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            SystemUtils.reportCaughtException(e);
            return false;
        }
    }

    public static boolean startSafely(Context context, Intent intent) { return startActivity(context, intent); }
    public static boolean tryStartActivity(Context context, Intent intent) { return startActivity(context, intent); }

    /** Runs start-up work at once, before the caller goes on. */
    public static void start(Runnable task) {
        task.run();
    }

    /** Opens the link in whatever app views it. */
    public static boolean openUrl(Context context, String url) {
        if (url == null) {
            return false;
        }
        return startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void copyToClipboard(String text) {
        Context context = AppGlobals.appContext;
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** Letters and digits only, in lower case; null stays null. */
    public static String sanitize(String id) {
        if (id == null) {
            return null;
        }
        return id.replaceAll("[^0-9A-Za-z]", "").toLowerCase(Locale.ROOT);
    }

    /**
     * How alike two strings are, from 0 to 1: twice the length of their longest common subsequence
     * over their summed lengths, the edit ratio where a substitution costs two edits. For example,
     * "abcd" and "abed" give 0.75.
     */
    public static double similarity(String a, String b) {
        int lenA = a.length();
        int lenB = b.length();
        int[] previous = new int[lenB + 1];
        int[] current = new int[lenB + 1];
        for (int i = 1; i <= lenA; i++) {
            for (int j = 1; j <= lenB; j++) {
                current[j] = a.charAt(i - 1) == b.charAt(j - 1)
                        ? previous[j - 1] + 1 : Math.max(previous[j], current[j - 1]);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return lenA + lenB == 0 ? 1.0 : 2.0 * previous[lenB] / (lenA + lenB);
    }
}
