/*
 * Opens one of two SQLite databases, chosen by the type given at construction: a
 * download-breakpoint store or a play-event log. The SQLiteOpenHelper callbacks branch on that
 * type to create, migrate, downgrade or open the matching schema. The play-event schema is rebuilt
 * from scratch on a downgrade and on upgrades that pass version 4.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Constructor branches on 1 versus any other value, while the callbacks branch on 0 versus any
     * other value, so the file and its schema match for types 0 and 1.
     */
    public final int dbType;

    /**
     * Type 1 opens playEvent.db at schema version 7; any other type opens okdownload-breakpoint.db
     * at version 3.
     */
    public DatabaseHelper(Context context, int i) {
        super(context, i != 1 ? "okdownload-breakpoint.db" : "playEvent.db", null, i != 1 ? 3 : 7);
        this.dbType = i;
    }

    /**
     * Always alters tbl_play_event; name and type are concatenated unquoted, so they must be plain
     * SQL identifiers and type names.
     */
    public static void addColumn(SQLiteDatabase sQLiteDatabase, String str, String str2) {
        sQLiteDatabase.execSQL("ALTER TABLE tbl_play_event ADD COLUMN " + str + " " + str2);
    }

    /**
     * Removes the breakpoint row and then every block row whose breakpoint_id points to it, as two
     * separate deletes.
     */
    public final void deleteBreakpoint(int i) {
        getWritableDatabase().delete("breakpoint", "id = ?", new String[]{String.valueOf(i)});
        getWritableDatabase().delete("block", "breakpoint_id = ?", new String[]{String.valueOf(i)});
    }

    /**
     * trigger_time is UNIQUE, so at most one row matches the url and start time; an empty url
     * deletes nothing and SQL errors are swallowed.
     */
    public final void deletePlayEvent(VideoPlayInfo videoPlayInfo) {
        if (TextUtils.isEmpty(videoPlayInfo.videoUrl)) {
            return;
        }
        try {
            getWritableDatabase().delete("tbl_play_event", "video_url=? AND trigger_time=?", new String[]{String.valueOf(videoPlayInfo.videoUrl), String.valueOf(videoPlayInfo.startPlayTime)});
        } catch (SQLException e) {
            e.toString();
            SystemUtils.isDebugLoggerEnabled();
        }
    }

    /**
     * Type 0 creates the four breakpoint tables; the play-event branch drops its table first
     * because onDowngrade and onUpgrade call this to wipe and rebuild it.
     */
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        switch (this.dbType) {
            case 0:
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS breakpoint( id INTEGER PRIMARY KEY, url VARCHAR NOT NULL, etag VARCHAR, parent_path VARCHAR NOT NULL, filename VARCHAR, task_only_parent_path TINYINT(1) DEFAULT 0, chunked TINYINT(1) DEFAULT 0)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS block( id INTEGER PRIMARY KEY AUTOINCREMENT, breakpoint_id INTEGER, block_index INTEGER, start_offset INTEGER, content_length INTEGER, current_offset INTEGER)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS okdownloadResponseFilename( url VARCHAR NOT NULL PRIMARY KEY, filename VARCHAR NOT NULL)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS taskFileDirty( id INTEGER PRIMARY KEY)");
                return;
            default:
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_play_event");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS tbl_play_event (_id INTEGER PRIMARY KEY AUTOINCREMENT,video_url TEXT NOT NULL,pos TEXT,retryTime INTEGER,screenMode INTEGER,player_info TEXT,source TEXT,referrer_url TEXT,content_uri TEXT,file_url TEXT,info_name TEXT,trigger_time INTEGER UNIQUE,played_time INTEGER,playing_flag INTEGER,media_type TEXT);");
                return;
        }
    }

    /**
     * Breakpoint data survives a downgrade untouched, while play events are discarded by
     * rebuilding the table.
     */
    public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        switch (this.dbType) {
            case 0:
                return;
            default:
                onCreate(sQLiteDatabase);
                return;
        }
    }

    public final void onOpen(SQLiteDatabase sQLiteDatabase) {
        switch (this.dbType) {
            case 0:
                super.onOpen(sQLiteDatabase);
                // Write-ahead logging is turned on only for the breakpoint database.
                setWriteAheadLoggingEnabled(true);
                return;
            default:
                super.onOpen(sQLiteDatabase);
                return;
        }
    }

    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        switch (this.dbType) {
            case 0:
                // From version 1 both later tables are added; from version 2 only taskFileDirty,
                // since it arrived in version 3.
                if (i == 1) {
                    sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS okdownloadResponseFilename( url VARCHAR NOT NULL PRIMARY KEY, filename VARCHAR NOT NULL)");
                }
                if (i <= 2) {
                    sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS taskFileDirty( id INTEGER PRIMARY KEY)");
                    return;
                }
                return;
            default:
                // Steps run in order, each moving i to the next version, so an upgrade from 1
                // applies all three column additions before the check at 4.
                if (i == 1) {
                    sQLiteDatabase.execSQL("alter table tbl_play_event add column source text;");
                    i = 2;
                }
                if (i == 2) {
                    addColumn(sQLiteDatabase, "referrer_url", "TEXT");
                    i = 3;
                }
                if (i == 3) {
                    addColumn(sQLiteDatabase, "content_uri", "TEXT");
                    i = 4;
                }
                if (i == 4) {
                    // Reaching 4 recreates the table at the full current schema; i2 keeps the
                    // target version, so the 5 and 6 branches below are skipped, e.g. 1 to 7 ends
                    // here.
                    onCreate(sQLiteDatabase);
                } else {
                    // i2 is reused to hold the starting version, so a start at 5 adds playing_flag
                    // and media_type, a start at 6 adds only media_type, and a start at 7 adds
                    // nothing.
                    i2 = i;
                }
                if (i2 == 5) {
                    addColumn(sQLiteDatabase, "playing_flag", "INTEGER");
                    addColumn(sQLiteDatabase, "media_type", "TEXT");
                } else if (i2 == 6) {
                    addColumn(sQLiteDatabase, "media_type", "TEXT");
                }
                SystemUtils.isDebugLoggerEnabled();
                return;
        }
    }
}
