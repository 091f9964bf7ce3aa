package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/** State and reports of the media scan: the current scan session and what each step found or dropped. */
public final class ScanLogger {
    public static final String TAG = "MediaScan";

    /** Media file suffixes whose occurrences a scan counts. */
    public static final String[] formatSuffixes = {
        ".mp3", ".m4a", ".aac", ".flac", ".wav", ".ogg", ".opus", ".wma", ".amr", ".ape",
        ".mp4", ".mkv", ".avi", ".3gp", ".mov", ".webm", ".flv", ".ts", ".wmv", ".m4v"
    };

    /** Companion file suffixes (subtitles, lyrics, playlists) whose occurrences a scan counts. */
    public static final String[] typeSuffixes = {".srt", ".ass", ".ssa", ".vtt", ".lrc", ".m3u", ".m3u8"};

    public static volatile long startTime;
    public static volatile String sessionId;
    public static volatile String positionSource;
    public static volatile Integer removeNotExistCount;
    public static volatile boolean isTogether;
    public static volatile boolean folderCountReported;

    private ScanLogger() {
    }

    /** The scan filter in force, reported with each scan. */
    public static String getConfig() {
        return "duration:" + CustomFolders.getFilterTimeThresholdMillis() + ",size:" + CustomFolders.getFilterSizeBytes();
    }

    public static PrefsEditor getPrefs() {
        return AppUtils2.getPreferences(LarkPlayerApplication.instance);
    }

    /** The scene of a folder scan: null when no folder is given. */
    public static String buildScene(List list, boolean forceScan) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return forceScan ? "force_folder_scan" : "folder_scan";
    }

    /** Remembers what asked for the latest scan. */
    public static void record(String from) {
        positionSource = from;
        Log.d(TAG, "scan requested by " + from);
    }

    public static void logException(String message, String where) {
        reportError(message, where, null);
    }

    public static void reportError(String message, String where, Object extra) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "MediaScan";
        event.setAction("error");
        event.setProperty(message, "message");
        event.setProperty(where, "position_source");
        event.setProperty(extra, "extra");
        event.setProperty(sessionId, "session_id");
        event.report();
    }

    /** Reports a media that left the library, with the reason why. */
    public static void logMediaState(MediaWrapper media, String from, MediaKey reason) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "MediaScan";
        event.setAction("remove_media");
        event.setProperty(media == null ? null : media.getRawUri(), "path");
        event.setProperty(from, "position_source");
        event.setProperty(reason == null ? null : reason.getName(), "reason");
        event.setProperty(sessionId, "session_id");
        event.report();
    }

    /**
     * Reports a deleted media. The last argument is the mask of the arguments left at their
     * defaults (bit 3: reason, bit 4: extra).
     */
    public static void logDelete(MediaWrapper media, String from, Object action, String reason, Object extra, int defaults) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "MediaScan";
        event.setAction("delete_media");
        event.setProperty(media == null ? null : media.getRawUri(), "path");
        event.setProperty(from, "position_source");
        event.setProperty(String.valueOf(action), "action");
        if ((defaults & 8) == 0) {
            event.setProperty(reason, "reason");
        }
        if ((defaults & 16) == 0) {
            event.setProperty(extra, "extra");
        }
        event.report();
    }

    /** Reports how many folders hold media and how many media the fullest folder holds. */
    public static void reportFolderMediaCount() {
        SQLiteDatabase db = MediaDatabase.getInstance().getReadableDb();
        if (db == null) {
            return;
        }
        int folders = 0;
        int maxCount = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT parent_file_path, COUNT(_id) FROM media_table WHERE parent_file_path IS NOT NULL GROUP BY parent_file_path", null);
            while (cursor.moveToNext()) {
                folders++;
                maxCount = Math.max(maxCount, cursor.getInt(1));
            }
        } catch (RuntimeException e) {
            SystemUtils.reportCaughtException(e);
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "MediaScan";
        event.setAction("folder_media_count");
        event.setProperty(folders, "folder_count");
        event.setProperty(maxCount, "max_folder_media_count");
        event.setProperty(sessionId, "session_id");
        event.report();
    }

}
