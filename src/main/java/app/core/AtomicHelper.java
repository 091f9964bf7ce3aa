package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shared helpers that many classes call, and the base of several small helper classes.
 */
public abstract class AtomicHelper {
    public static final BracketedText CONDITION_FALSE = new BracketedText("CONDITION_FALSE");

    protected AtomicHelper() {
    }

    /** The map that a multimap built from this helper keeps its keys in: new and empty, in insertion order. */
    public java.util.Map asMap() {
        return new java.util.LinkedHashMap();
    }

    /** The key under which a start-up task's class is stored and looked up. */
    public static String getClassKey(Class cls) {
        return "startup.defaultKey:" + cls.getName();
    }

    /** The keys of a config flag, each null here: a flag subclass overrides the ones it names. */
    public String getKey() { return null; }
    public String getConfigName() { return null; }
    public String getConfigKey() { return null; }
    public String getFlagKey() { return null; }
    public String getShortKey() { return null; }
    public String getFullKey() { return null; }
    public String getStorageKey() { return null; }
    public String getFirebaseKey() { return null; }
    public String getRemoteKey() { return null; }
    public String getCacheKey() { return null; }
    public String getMetadataKey() { return null; }

    /** The filter that the application registers receivers with: it is handed on as it is. */
    public static IntentFilter adjustFilter(IntentFilter filter) {
        return filter;
    }

    public static void sortList(List list, Comparator comparator) {
        ListSorter.sort(list, comparator);
    }

    /** Sets the text unless the view already shows the same characters, as data binding does. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, current)) {
            return;
        }
        view.setText(text);
    }

    /** Set equality: the same size and every element of the other set in this one. */
    public static boolean setsEqual(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set otherSet = (Set) other;
        try {
            return set.size() == otherSet.size() && set.containsAll(otherSet);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /** The sum of the elements' hash codes, a null element counting as 0. */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    /** A live view of the set's elements that the predicate accepts. */
    public static FilteredSet filter(Set set, ItemMatcher predicate) {
        return new FilteredSet(set, predicate);
    }

    public static ArrayList newArrayList(Iterator iterator) {
        ArrayList list = new ArrayList();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /** The intent that an intent URI names, or null when it is empty, malformed or nothing handles it. */
    public static Intent resolveIntent(Activity activity, String intentUri) {
        if (TextUtils.isEmpty(intentUri)) {
            return null;
        }
        try {
            Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
            return intent.resolveActivity(activity.getPackageManager()) != null ? intent : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A shared content URI as a file URI when the media store knows its file; otherwise the URI as given. */
    public static Uri resolveUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        return Uri.fromFile(new File(path));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return uri;
    }

    /**
     * Logs an event of a scan notification with its texts. No analytics service is attached in this
     * build, so the event goes to the debug log.
     */
    public static void logNotificationEvent(String action, String title, String message, String label) {
        if (Log.isLoggable("Analytics", Log.DEBUG)) {
            Log.d("Analytics", "notification " + action + " title=" + title + " message=" + message + " label=" + label);
        }
    }

    /** "%d songs" for type 1 (audio), "%d videos" for any other type. */
    public static String formatCount(Context context, int type, int count) {
        int plurals = type == 1
                ? video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.plurals.songs_quantity
                : video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.plurals.videos_quantity;
        return context.getResources().getQuantityString(plurals, count, count);
    }

    /** The given percentage of a value: shiftRight(duration, 50) is the middle of the duration. */
    public static long shiftRight(long value, int percent) {
        return value * percent / 100;
    }

    /** Whether a frame shows nothing: every sampled pixel has the same colour (a black or empty frame). */
    public static boolean isBlank(android.graphics.Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            return true;
        }
        int first = bitmap.getPixel(0, 0);
        int stepX = Math.max(1, width / 16);
        int stepY = Math.max(1, height / 16);
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                if (bitmap.getPixel(x, y) != first) {
                    return false;
                }
            }
        }
        return true;
    }
}
