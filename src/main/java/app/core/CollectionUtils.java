package app.core;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.util.Collection;

public abstract class CollectionUtils {
    /** The media whose speed was last changed by a swipe; null after a speed change by click. */
    public static String swipedMediaUri;

    // Falls back to 10 when the size of the iterable is not known.
    public static int sizeOf(Iterable iterable) {
        // Non-Collection iterables are never iterated to count them.
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return 10;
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
