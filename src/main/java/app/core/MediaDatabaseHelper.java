/*
 * The SQLiteOpenHelper callbacks for create, upgrade and downgrade all run ensureSchema, which
 * builds its statements from TABLES, so the stored version only decides when the check runs. The
 * other static helpers act on an already open database: one deletes rows without a location, one
 * fills NULL numbers with defaults, and the error handlers recheck the schema and report failures
 * instead of throwing them.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;

/**
 * Opens the media library database and keeps its schema: each table is created when missing and
 * each missing column is added, so a database from any older version is brought up to date.
 */
public final class MediaDatabaseHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 72;

    /** Each table with its columns; the first entry after the name may be a table constraint. */
    public static final String[][] TABLES = {
        {"media_table",
            "_id TEXT PRIMARY KEY NOT NULL", "time INTEGER", "length INTEGER", "type INTEGER", "title TEXT",
            "artist TEXT", "genre TEXT", "album TEXT", "albumartist TEXT", "width INTEGER", "height INTEGER",
            "artwork_url TEXT", "audio_track_id INTEGER", "disc_number INTEGER", "track_number INTEGER",
            "play_count INTEGER DEFAULT 0", "finished_play_count INTEGER DEFAULT 0", "last_modified INTEGER",
            "is_favorite INTEGER DEFAULT 0", "favorite_date INTEGER", "is_new INTEGER DEFAULT 0", "online_id TEXT",
            "referrer_url TEXT", "cover_url TEXT", "song_id TEXT", "album_id TEXT", "album_name TEXT",
            "album_cover TEXT", "album_action TEXT", "artist_list_json TEXT", "matche_title TEXT",
            "is_edit INTEGER DEFAULT 0", "library_type INTEGER DEFAULT 0", "download_path TEXT",
            "media_store_uri TEXT", "file_size INTEGER", "parent_file_path TEXT", "match_status INTEGER DEFAULT 0",
            "hide_status INTEGER DEFAULT 0", "hide_time INTEGER DEFAULT 0", "drive_id TEXT", "file_name TEXT",
            "validation_status INTEGER DEFAULT 0", "validation_check_file_snapshot TEXT",
            "validation_check_version INTEGER DEFAULT -1", "tag INTEGER DEFAULT 0", "lock_status INTEGER DEFAULT 0",
            "lock_extension TEXT", "safe_box_status INTEGER DEFAULT 0", "special_authorize_type INTEGER DEFAULT 0",
            "social_media_type TEXT", "content_provider_uri_string TEXT", "source_to_add TEXT"},
        {"playlist_table",
            "name TEXT PRIMARY KEY NOT NULL", "create_time INTEGER", "playlist_status INTEGER DEFAULT 0",
            "playlist_type INTEGER DEFAULT 0", "playlist_cover TEXT", "playlist_sort INTEGER"},
        {"playlist_media_table",
            "id INTEGER PRIMARY KEY AUTOINCREMENT", "playlist_name TEXT NOT NULL", "media_location TEXT",
            "online_id TEXT", "playlist_order INTEGER"},
        {"online_media_table",
            "id TEXT PRIMARY KEY NOT NULL", "title TEXT", "cover_url TEXT", "artist TEXT", "album TEXT", "url TEXT",
            "duration INTEGER", "action TEXT", "library_type INTEGER DEFAULT 0", "artist_list_json TEXT",
            "album_id TEXT", "album_cover TEXT", "album_action TEXT", "download_path TEXT"},
        {"added_online_playlist_table",
            "id TEXT PRIMARY KEY NOT NULL", "name TEXT", "cover_url TEXT", "play_count INTEGER", "add_count INTEGER",
            "update_time INTEGER", "create_time INTEGER", "playlist_order INTEGER", "playlist_status INTEGER DEFAULT 0",
            "library_type INTEGER DEFAULT 0"},
        {"added_online_playlist_media_table",
            "PRIMARY KEY (id, playlist_id)", "id TEXT NOT NULL", "playlist_id TEXT NOT NULL",
            "playlist_media_order INTEGER"},
        {"history_table",
            "_id TEXT PRIMARY KEY NOT NULL", "last_modified TEXT"},
        {"play_stop_record_table",
            "custom_id INTEGER PRIMARY KEY AUTOINCREMENT", "_id TEXT", "played_time INTEGER",
            "stop_time_stamp INTEGER", "playlist_id TEXT", "loop_mode TEXT"},
        {"media_push_record_table",
            "custom_id INTEGER PRIMARY KEY AUTOINCREMENT", "_id TEXT UNIQUE", "push_time INTEGER"},
        {"media_meta_table",
            "referrer_url TEXT PRIMARY KEY NOT NULL"},
    };

    public boolean databaseAvailable;

    public MediaDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ensureSchema(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ensureSchema(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding this matters because SQLiteOpenHelper's default downgrade throws; here tables
        // and columns that TABLES no longer lists stay in place and only missing ones are added.
        ensureSchema(db);
    }

    /** Creates the missing tables and adds the missing columns. */
    public static void ensureSchema(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            // IF NOT EXISTS makes this a no-op on an existing table, which keeps its rows; its
            // missing columns are handled by the loop further down.
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table[0]).append(" (");
            String constraint = null;
            boolean first = true;
            for (int i = 1; i < table.length; i++) {
                // Only an entry that begins with PRIMARY KEY is a table constraint, since column
                // entries begin with their name; SQLite wants it after every column, so it is held
                // back and appended. For added_online_playlist_media_table the statement ends
                // "playlist_media_order INTEGER, PRIMARY KEY (id, playlist_id))". Should a table
                // list two such entries, the last one wins.
                if (table[i].startsWith("PRIMARY KEY")) {
                    constraint = table[i];
                    continue;
                }
                sb.append(first ? "" : ", ").append(table[i]);
                first = false;
            }
            if (constraint != null) {
                sb.append(", ").append(constraint);
            }
            db.execSQL(sb.append(')').toString());

            HashSet<String> existing = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + table[0] + ")", null);
            try {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(nameIndex));
                }
            } finally {
                cursor.close();
            }
            for (int i = 1; i < table.length; i++) {
                String column = table[i];
                // The column name is the text before the first space, so "play_count INTEGER
                // DEFAULT 0" is looked up as play_count. Each entry needs a space, because indexOf
                // would give -1 and substring would throw. The match is exact and case-sensitive.
                if (column.startsWith("PRIMARY KEY") || existing.contains(column.substring(0, column.indexOf(' ')))) {
                    continue;
                }
                // SQLite cannot add a key or unique column, so those parts stay on the created table only.
                String definition = column.replace(" PRIMARY KEY AUTOINCREMENT", "").replace(" PRIMARY KEY", "").replace(" UNIQUE", "").replace(" NOT NULL", "");
                // NOT NULL is stripped as well because SQLite rejects adding a NOT NULL column
                // without a non-null default; a kept DEFAULT, as in "tag INTEGER DEFAULT 0", fills
                // the existing rows with 0.
                db.execSQL("ALTER TABLE " + table[0] + " ADD COLUMN " + definition);
            }
        }
    }

    /** Media rows without a location can be neither played nor matched, so they are removed. */
    public static void repairPlaceholderIds(SQLiteDatabase db) {
        // The schema check comes first so both tables exist before the deletes.
        ensureSchema(db);
        // NULL and the empty string are both treated as a missing location.
        db.delete("media_table", "_id IS NULL OR _id = ''", null);
        db.delete("playlist_media_table", "media_location IS NULL OR media_location = ''", null);
    }

    /** Old rows may hold NULL where the queries compare numbers; they get the column defaults. */
    public static void fixLegacyMediaData(SQLiteDatabase db) {
        // Each update touches only rows still NULL, so running this again changes nothing.
        db.execSQL("UPDATE media_table SET hide_status = 0 WHERE hide_status IS NULL");
        db.execSQL("UPDATE media_table SET tag = 0 WHERE tag IS NULL");
        db.execSQL("UPDATE media_table SET play_count = 0 WHERE play_count IS NULL");
    }

    /** After an SQL error the schema is checked again, since a missing table or column is the usual cause. */
    public static void handleDatabaseError(SQLiteDatabase db) {
        // A null or closed database can't be queried, so nothing is checked.
        if (db == null || !db.isOpen()) {
            return;
        }
        try {
            ensureSchema(db);
        } catch (RuntimeException e) {
            SystemUtils.reportCaughtException(e);
        }
    }

    /**
     * Delegates to handleDatabaseError with the database alone.
     */
    public static void handleError(MediaDatabaseHelper helper, SQLiteDatabase db) {
        handleDatabaseError(db);
    }
}
