package app.core;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.util.Collection;

public abstract class CollectionUtils {
    /** The media whose speed was last changed by a swipe; null after a speed change by click. */
    public static String swipedMediaUri;
    /** The locale values that go with each tracked event, and when they were last read. */
    public static String lang;
    public static String osLang;
    public static String region;
    public static String locale;
    public static String networkCountryIso;
    public static long lastUpdateTime;

    /** The long as an int, held at the int range's ends when it falls outside. */
    public static int toInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    // Falls back to 10 when the size of the iterable is not known.
    public static int sizeOf(Iterable iterable) {
        // Non-Collection iterables are never iterated to count them.
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return 10;
    }

    /** Whether the iterable holds the element (by equals); a Collection answers itself. */
    public static boolean contains(Iterable iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        for (Object item : iterable) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** The longest track's duration in whole seconds, read from the file's container; 0 when it can't be read. */
    public static long getDurationSeconds(Uri uri) {
        MediaExtractor extractor = new MediaExtractor();
        long durationUs = 0L;
        try {
            extractor.setDataSource(uri.getPath());
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
        } catch (Exception e) {
            return 0L;
        } finally {
            extractor.release();
        }
        return durationUs / 1000000L;
    }
}
