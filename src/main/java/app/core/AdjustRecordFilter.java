package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Picks the items whose play record the shuffle adjusts for: played before but never played to the
 * end. They are held back from the weighted order and appended last.
 */
public final class AdjustRecordFilter {
    private AdjustRecordFilter() {
    }

    public static boolean matches(MediaWrapper media) {
        // getLastModified holds the play count and getLastPlayed the finished play count.
        return media.getLastModified() > 0 && media.getLastPlayed() == 0;
    }
}
