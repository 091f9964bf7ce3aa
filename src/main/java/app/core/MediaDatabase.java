/*
 * Wraps the app's SQLite media database as a lazily created singleton. getInstance builds it once,
 * reading the on-disk schema version before MediaDatabaseHelper opens and upgrades the file, so
 * databases left at versions 33 and 35 can be repaired. Static helpers build SQL WHERE fragments
 * for media categories from type, length, size, hide_status and the user's folder filters. They
 * also convert between media_table rows and MediaWrapper through fromCursor and
 * mediaToContentValues. Instance methods, most of them synchronized on the singleton, read and
 * write playlists, online playlists, history and play-stop records, and return play statistics
 * together with the SQL that produced them. Many failures are reported through SystemUtils and
 * turned into null, empty or zero results rather than thrown.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.Album;
import com.tordevio.larkplayer.feature.web.handler.PlayPlaylistInfo;
import com.tordevio.larkplayer.feature.web.handler.PlayStatisticsInfo;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class MediaDatabase
{
    /**
     * One worker thread shared by every user of the class, so tasks submitted here run one at a
     * time in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written only inside getInstance's synchronized block; volatile lets the unsynchronized first
     * null check there see a fully constructed object.
     */
    public static volatile MediaDatabase instance;
    /**
     * getReadableDb and getWritableDb hand out this helper's connections; its databaseAvailable
     * flag is cleared by the constructor when no writable database came back.
     */
    public final MediaDatabaseHelper dbHelper;
    public boolean hasPendingWrite;

    /**
     * Runs once, from getInstance, on whichever thread first asks for the instance, so any schema
     * upgrade and repair happens on that thread.
     */
    public MediaDatabase(final LarkPlayerApplication application) {
        this.hasPendingWrite = false;
        // The helper gets the database name and target version 72; databaseAvailable starts true
        // and is turned off below only if getWritableDatabase returns null.
        final MediaDatabaseHelper helper = new MediaDatabaseHelper(application, "vlc_database", null, 72);
        helper.databaseAvailable = true;
        // the stored schema version is read before opening, since opening upgrades it to 72
        int previousVersion = -1;
        final File databaseFile = application.getDatabasePath("vlc_database");
        if (databaseFile.exists()) {
            SQLiteDatabase previous = null;
            try {
                // A separate read-only connection, closed in finally so it is not left open beside
                // the helper's own; a corrupt or locked file is only reported and the constructor
                // carries on.
                previous = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                previousVersion = previous.getVersion();
            }
            catch (SQLiteException ex) {
                SystemUtils.reportCaughtException(ex);
            }
            finally {
                if (previous != null) {
                    previous.close();
                }
            }
        }
        // This first getWritableDatabase call creates the schema or upgrades it to 72; the repairs
        // below therefore run on an already upgraded database.
        final SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        if (writableDatabase == null) {
            helper.databaseAvailable = false;
        }
        else if (previousVersion == 33 || previousVersion == 35) {
            // databases left at schema version 33 or 35 need their data repaired
            MediaDatabaseHelper.repairPlaceholderIds(writableDatabase);
            MediaDatabaseHelper.fixLegacyMediaData(writableDatabase);
        }
        this.dbHelper = helper;
    }

    /**
     * Renumbers the rows of playlist s to 0, 1, 2, … in their current playlist_order, read
     * descending when b is true. Example: orders 2, 5, 9 with b false become 0, 1, 2; with b true
     * the row at 9 becomes 0 and the row at 2 becomes 2, reversing the stored order. Gaps left by
     * removeMediaFromPlaylist close this way. Updates go row by row by id; any exception is
     * printed and swallowed.
     */
    public static void reorderPlaylistMedia(final String s, final SQLiteDatabase sqLiteDatabase, final boolean b) {
        Cursor query = null;
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("playlist_order");
            sb.append(b ? " DESC" : " ASC");
            query = sqLiteDatabase.query("playlist_media_table", new String[] { "id" }, "playlist_name=? ", new String[] { s }, (String)null, (String)null, sb.toString());
            if (query != null) {
                int n = 0;
                while (query.moveToNext()) {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("playlist_order", Integer.valueOf(n));
                    // Each update targets the row's own id, so rows that shared an old order value
                    // still receive distinct new numbers.
                    sqLiteDatabase.update("playlist_media_table", contentValues, "id=?", new String[] { query.getString(query.getColumnIndex("id")) });
                    ++n;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            AppHelper2.closeQuietly(query);
        }
    }

    /**
     * Called from the finally blocks of the transactional methods; whatever endTransaction throws
     * is reported to SystemUtils and as a database_end_transaction analytics event instead of
     * escaping, so the finally never replaces the method's own result.
     */
    public static void endTransactionSafely(final SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.endTransaction();
        }
        catch (Exception ex) {
            SystemUtils.reportCaughtException(new IllegalStateException(ex));
            final String tag = Analytics.TAG;
            Analytics.reportDbError(ex.toString(), "database_end_transaction");
            ex.toString();
        }
    }

    /**
     * Sets playlist_sort to 1 for the named playlist, which drops it from getUnsortedPlaylistNames
     * because that only lists rows where playlist_sort IS NULL.
     */
    public static void markPlaylistSorted(final String s, final SQLiteDatabase sqLiteDatabase) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("playlist_sort", Integer.valueOf(1));
        sqLiteDatabase.update("playlist_table", contentValues, "name=?", new String[] { s });
    }

    /**
     * Matches type 0 rows with a positive length whose lowercased parent folder is absent from the
     * key_video_scan_filter folder list. The whole term is wrapped in parentheses, so
     * getAudioMediaCondition and getMediaQueryCondition can OR it in without regrouping.
     */
    public static String getVideoMediaCondition() {
        final StringBuilder sb = new StringBuilder();
        sb.append("(media_table.type = 0 AND media_table.length > 0 AND LOWER(media_table.parent_file_path) NOT IN ");
        sb.append(SqlUtils.toInClause(AppPrefs.getFolderFilter("key_video_scan_filter")));
        sb.append(")");
        return sb.toString();
    }

    /**
     * For each row with special_authorize_type 1, checks whether its parent folder still has
     * folder permission and, if not, sets the type back to 0. All updates share one transaction
     * that is marked successful only after the whole cursor is walked; on any exception it is
     * reported and endTransactionSafely ends the transaction unmarked, rolling back every reset of
     * this call. A null database returns at once.
     */
    public static void resetDuplicateAuthorizeTypes(final SQLiteDatabase database) {
        if (database == null) {
            return;
        }
        Cursor query = null;
        try {
            query = database.query("media_table", new String[]{"_id", "parent_file_path"}, "special_authorize_type = ?", new String[]{String.valueOf(1)}, (String)null, (String)null, (String)null);
            if (query != null) {
                final HashMap hashMap = new HashMap();
                database.beginTransaction();
                while (query.moveToNext()) {
                    final String location = query.getString(query.getColumnIndex("_id"));
                    final String parentPath = query.getString(query.getColumnIndex("parent_file_path"));
                    // folder permission results are cached per parent folder
                    final boolean permitted;
                    if (hashMap.containsKey(parentPath)) {
                        permitted = (Boolean)hashMap.get(parentPath);
                    }
                    else {
                        permitted = (Boolean)MapUtils.putAndReturn(hashMap, parentPath, FileUtils.hasFolderPermission(parentPath));
                    }
                    // Only rows whose folder lacks permission change; a null or empty _id is
                    // skipped because the update matches on _id.
                    if (!permitted && !TextUtils.isEmpty(location)) {
                        final ContentValues contentValues = new ContentValues();
                        contentValues.put("special_authorize_type", Integer.valueOf(0));
                        database.update("media_table", contentValues, "_id=?", new String[]{location});
                        SystemUtils.traceDebug();
                    }
                }
                hashMap.clear();
                // Marked successful only here, after the loop, so the finally's
                // endTransactionSafely commits all the resets together.
                database.setTransactionSuccessful();
            }
        }
        catch (Exception ex) {
            SystemUtils.reportCaughtException(ex);
        }
        finally {
            AppHelper2.closeQuietly(query);
            endTransactionSafely(database);
        }
    }

    /**
     * Builds the type 1 filter: length above CustomFolders' time threshold and file size above its
     * size threshold, optionally excluding folders in key_scan_filter_folder and rows with
     * hide_status 1. When includeMv is set and the loaded config shows MV in songs, type 0 rows
     * tagged 2 that pass getVideoMediaCondition are ORed in, with the same hide_status exclusion.
     * Example: excludeHidden true, applyFolderFilter false, includeMv false gives only the audio
     * term ending in ' AND media_table.hide_status!=1', wrapped once more in parentheses.
     */
    public static String getAudioMediaCondition(final boolean excludeHidden, final boolean applyFolderFilter, final boolean includeMv) {
        final StringBuilder sb = new StringBuilder("(media_table.type = 1 AND media_table.length > ");
        sb.append(CustomFolders.getFilterTimeThresholdMillis());
        sb.append(" AND media_table.file_size > ");
        sb.append(CustomFolders.getFilterSizeBytes());
        sb.append(applyFolderFilter ? " AND LOWER(media_table.parent_file_path) NOT IN " + SqlUtils.toInClause(AppPrefs.getFolderFilter("key_scan_filter_folder")) : "");
        // The ')' passed here closes the group opened at '(media_table.type = 1', so
        // audioCondition is complete on its own before the MV branch is attached.
        final String audioCondition = StringUtils.appendAndBuild(sb, excludeHidden ? " AND media_table.hide_status!=1" : "", ")");
        String mvCondition = "";
        if (includeMv && ListenMvConfigLoader.getConfig().showMvInSongs()) {
            final StringBuilder sb4 = new StringBuilder();
            sb4.append(" OR ");
            final StringBuilder sb5 = new StringBuilder();
            sb5.append("(");
            sb5.append(getVideoMediaCondition());
            sb5.append(" AND media_table.tag = 2");
            sb5.append(excludeHidden ? " AND media_table.hide_status!=1" : "");
            sb5.append(")");
            sb4.append(sb5.toString());
            mvCondition = sb4.toString();
        }
        // The outer parentheses keep 'audio OR mv' as one term, so a caller appending ' OR ...' or
        // ' AND ...' does not split it.
        final StringBuilder sb6 = new StringBuilder();
        sb6.append("(");
        sb6.append(audioCondition);
        sb6.append(mvCondition);
        sb6.append(")");
        return sb6.toString();
    }

    /**
     * Deletes rows of table str whose time column str2 is older than n2 days, sparing the newest
     * rows by custom_id: a row survives if custom_id >= MAX(custom_id) - n. Example: n = 100, n2 =
     * 30, max custom_id 500 deletes rows older than now minus 2,592,000,000 ms with custom_id
     * below 400, so ids 400 to 500 stay whatever their age. Table and column names are spliced
     * into the SQL text as given.
     */
    public static void deleteOldRecords(final SQLiteDatabase sqLiteDatabase, final long n, final long n2, final String str, final String str2) {
        // Cutoff in epoch milliseconds, so the comparison means n2 days only when str2 holds
        // millisecond timestamps.
        final long n3 = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(n2);
        final StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ");
        sb.append(str);
        sb.append(" WHERE ");
        sb.append(str2);
        sb.append("<");
        sb.append(n3);
        sb.append(" AND custom_id<(SELECT MAX(custom_id)-");
        sb.append(n);
        sb.append(" FROM ");
        sb.append(str);
        sb.append(")");
        sqLiteDatabase.execSQL(sb.toString());
    }

    /**
     * Rebuilds a MediaWrapper from the current row of any cursor carrying media_table columns,
     * including the joined result sets of the play queries and getHistoryMedias; columns it does
     * not name are ignored. Returns null when _id is null. DbUtils.getInt is given 0 as the
     * default for every int column except validation_check_version, which gets -1.
     */
    public static MediaWrapper fromCursor(final Cursor cursor) {
        final String location = DbUtils.getString(cursor, "_id");
        if (location == null) {
            return null;
        }
        final MediaLogger logger = com.tordevio.larkplayer.media.MediaLogs.LOGGER;
        SystemUtils.traceDebug();
        final MediaWrapper wrapper = new MediaWrapper(location);
        // Each column goes back into the field that mediaToContentValues writes it from.
        wrapper.setPlaybackPosition(DbUtils.getLong(cursor, "time"));
        wrapper.setDuration(DbUtils.getLong(cursor, "length"));
        wrapper.mediaType = DbUtils.getInt(0, cursor, "type");
        wrapper.setTitle(DbUtils.getString(cursor, "title"));
        wrapper.artistName = DbUtils.getString(cursor, "artist");
        wrapper.genre = DbUtils.getString(cursor, "genre");
        wrapper.albumName = DbUtils.getString(cursor, "album");
        wrapper.width = DbUtils.getInt(0, cursor, "width");
        wrapper.height = DbUtils.getInt(0, cursor, "height");
        wrapper.mimeType = DbUtils.getString(cursor, "audio_track_id");
        wrapper.trackNumber = DbUtils.getInt(0, cursor, "track_number");
        wrapper.lastModified = DbUtils.getLong(cursor, "play_count");
        wrapper.lastPlayed = DbUtils.getLong(cursor, "finished_play_count");
        wrapper.dateAdded = DbUtils.getLong(cursor, "last_modified");
        // Only the stored value 1 reads back as true; any other number, including a default of 0,
        // gives false.
        wrapper.isFavorite = DbUtils.getInt(0, cursor, "is_favorite") == 1;
        wrapper.favoriteDate = DbUtils.getLong(cursor, "favorite_date");
        wrapper.isNew = DbUtils.getInt(0, cursor, "is_new") == 1;
        wrapper.onlineId = DbUtils.getString(cursor, "online_id");
        wrapper.lyricsPath = DbUtils.getString(cursor, "referrer_url");
        wrapper.coverUrl = DbUtils.getString(cursor, "cover_url");
        wrapper.displayName = DbUtils.getString(cursor, "song_id");
        wrapper.album = new Album(DbUtils.getString(cursor, "album_id"), DbUtils.getString(cursor, "album_name"), DbUtils.getString(cursor, "album_cover"), DbUtils.getString(cursor, "album_action"), null);
        wrapper.artists = DbUtils.getString(cursor, "artist_list_json");
        // The parsed artists are dropped, so getArtists reads them again from the stored JSON.
        wrapper.artists_ = new ArrayList<>();
        wrapper.matchedTitle = DbUtils.getString(cursor, "matche_title");
        wrapper.isEdited = DbUtils.getInt(0, cursor, "is_edit") == 1;
        wrapper.libraryType = DbUtils.getInt(0, cursor, "library_type");
        wrapper.uriString = DbUtils.getString(cursor, "media_store_uri");
        wrapper.fileSize = DbUtils.getLong(cursor, "file_size");
        wrapper.parentPath = DbUtils.getString(cursor, "parent_file_path");
        wrapper.playbackFlags = DbUtils.getInt(0, cursor, "match_status");
        wrapper.type = DbUtils.getInt(0, cursor, "hide_status");
        wrapper.lastAccess = DbUtils.getLong(cursor, "hide_time");
        wrapper.lyric = DbUtils.getString(cursor, "drive_id");
        wrapper.fileName = DbUtils.getString(cursor, "file_name");
        wrapper.scanStatus = DbUtils.getInt(0, cursor, "validation_status");
        wrapper.fileSnapshot = DbUtils.getString(cursor, "validation_check_file_snapshot");
        wrapper.queueIndex = DbUtils.getInt(-1, cursor, "validation_check_version");
        wrapper.cacheState = DbUtils.getInt(0, cursor, "tag");
        wrapper.lockStatus = DbUtils.getInt(0, cursor, "lock_status");
        wrapper.searchKey = DbUtils.getString(cursor, "lock_extension");
        wrapper.playErrorStatus = DbUtils.getInt(0, cursor, "safe_box_status");
        wrapper.specialAuthorizeType = DbUtils.getInt(0, cursor, "special_authorize_type");
        wrapper.sourceType = DbUtils.getString(cursor, "social_media_type");
        wrapper.contentProviderUri = DbUtils.getString(cursor, "content_provider_uri_string");
        wrapper.sourceToAdd = DbUtils.getString(cursor, "source_to_add");
        return wrapper;
    }

    public static String getNullFieldsCondition(final int n) {
        final StringBuilder sb = new StringBuilder();
        sb.append(" OR (media_table.length is NULL AND media_table.type == ");
        sb.append(n);
        sb.append(") OR (media_table.file_size is NULL AND media_table.type == ");
        sb.append(n);
        sb.append(") OR (media_table.parent_file_path is NULL AND media_table.type == ");
        sb.append(n);
        sb.append(")");
        final String scanFilter = SqlUtils.toInClause(AppPrefs.getFolderFilter("key_scan_filter_folder"));
        // Rows under the drive path are added only when that path does not already appear in the
        // built scan-filter IN clause, tested as a plain substring.
        if (!scanFilter.contains("/larkplayer/drive")) {
            sb.append(StringUtils.concat(" OR (media_table._id LIKE '%/larkplayer/drive%' AND media_table.type == ", n, ")"));
        }
        final StringBuilder sb3 = new StringBuilder();
        sb3.append(" OR (media_table.hide_status == ");
        sb3.append(2);
        sb3.append(" AND media_table.type == ");
        sb3.append(n);
        sb3.append(")");
        sb.append(sb3.toString());
        sb.append(" OR (media_table._id LIKE 'http%' AND media_table.type == " + n + ")");
        sb.append(" OR (media_table._id LIKE 'content://%' AND media_table.type == " + n + ")");
        return sb.toString();
    }

    /**
     * Where getAudioMediaCondition keeps type 1 rows above both thresholds, this keeps type 1 rows
     * whose length or file size is at or below a threshold, rows with hide_status 1, and rows in
     * filtered folders, excluding http ids, the voice-notes pattern and hide_status 2. Drive-path
     * rows are left out of the threshold branch unless that path is in the scan filter. When the
     * loaded config is enabled, getMvCondition is ORed in.
     */
    public static String getAudioOnlyCondition() {
        final String scanFilter = SqlUtils.toInClause(AppPrefs.getFolderFilter("key_scan_filter_folder"));
        final StringBuilder sb = new StringBuilder();
        sb.append("(type=1 AND media_table._id NOT LIKE 'http%' AND _id NOT LIKE 'file:%WhatsApp%Voice%Notes%' AND hide_status!=2 AND (((length<=");
        sb.append(CustomFolders.getFilterTimeThresholdMillis());
        sb.append(" OR file_size<=");
        sb.append(CustomFolders.getFilterSizeBytes());
        sb.append(") ");
        sb.append(!scanFilter.contains("/larkplayer/drive") ? " AND media_table._id NOT LIKE '%/larkplayer/drive%'" : "");
        sb.append(") OR hide_status==1 OR LOWER(parent_file_path) IN ");
        sb.append(SqlUtils.toInClause(AppPrefs.getFolderFilter("key_scan_filter_folder")));
        sb.append(")");
        // Parenthesis count: the prefix opens four, the next three closing parentheses close
        // three, and the ')' given to appendAndBuild closes the group opened at '(type=1', so the
        // MV term sits inside that outermost group.
        return StringUtils.appendAndBuild(sb, ListenMvConfigLoader.getConfig().getEnable() ? " OR " + getMvCondition() : "", ")");
    }

    /**
     * Matches non-http type 0 rows tagged 2 whose parent folder is outside key_video_scan_filter.
     * The hide_status term depends on the loaded config: isHideMv gives hide_status!=2, otherwise
     * only hide_status 1 rows match.
     */
    public static String getMvCondition() {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("(media_table.type=0 AND media_table._id NOT LIKE 'http%' AND media_table.tag = 2 AND LOWER(media_table.parent_file_path) NOT IN ");
        sb2.append(SqlUtils.toInClause(AppPrefs.getFolderFilter("key_video_scan_filter")));
        final HashSet filterSet = CustomFolders.extraFilters;
        return StringUtils.appendAndBuild(sb2, ListenMvConfigLoader.getConfig().isHideMv() ? " AND media_table.hide_status!=2" : " AND media_table.hide_status==1", ")");
    }

    /**
     * Double-checked locking on the class: the volatile field lets later calls skip the lock, and
     * the second check inside stops two racing first callers from each opening and upgrading the
     * database.
     */
    public static MediaDatabase getInstance() {
        if (MediaDatabase.instance == null) {
            synchronized (MediaDatabase.class) {
                if (MediaDatabase.instance == null) {
                    MediaDatabase.instance = new MediaDatabase(LarkPlayerApplication.instance);
                }
            }
        }
        return MediaDatabase.instance;
    }

    /**
     * Builds a type 1 term with hide_status other than 1 and one limit: b true caps length at n
     * and requires a positive file size, b false caps file_size at n and requires a positive
     * length. Example: n = 30000, b true gives 'media_table.type = 1 AND media_table.length <=
     * 30000 AND media_table.file_size > 0 AND media_table.hide_status!=1'. There are no outer
     * parentheses, so a caller mixing it with OR has to add them.
     */
    public static String getSizeDurationCondition(final long n, final boolean b) {
        final StringBuilder sb = new StringBuilder();
        if (b) {
            sb.append("media_table.type = 1 AND media_table.length <= ");
            sb.append(n);
            sb.append(" AND media_table.file_size > 0 AND media_table.hide_status!=1");
            return sb.toString();
        }
        sb.append("media_table.type = 1 AND media_table.file_size <= ");
        sb.append(n);
        sb.append(" AND media_table.length > 0 AND media_table.hide_status!=1");
        return sb.toString();
    }

    /**
     * Maps a category code to a WHERE clause: -1 all audio and video plus both null-field sets, 0
     * video, 1 audio, 12 audio-only, 16 non-http type 0 rows with hide_status 1, 17 MV, 13 audio
     * without folder filter or MV, 14 local files with length <= 0, 15 every file: row of type 0
     * or 1, and any other code local files minus the voice-notes pattern. Results for -1, 0 and 1
     * contain a top-level OR, so they have to be wrapped before being ANDed with anything.
     */
    public static String getMediaQueryCondition(final int n, final boolean excludeHidden) {
        if (n == -1) {
            // Example: -1 with excludeHidden true gives '(audio) OR (video)' followed by the
            // null-field terms for type 1 and then type 0, which attach directly since each starts
            // with ' OR '.
            return getAudioMediaCondition(excludeHidden, true, true) + " OR " + getVideoMediaCondition() + getNullFieldsCondition(1) + getNullFieldsCondition(0);
        }
        if (n == 0) {
            return getVideoMediaCondition() + getNullFieldsCondition(0);
        }
        if (n == 1) {
            return getAudioMediaCondition(excludeHidden, true, true) + getNullFieldsCondition(1);
        }
        if (n == 7) {
            return "_id LIKE 'file:%' AND _id NOT LIKE 'file:%WhatsApp%Voice%Notes%' AND type IN (1,0)";
        }
        if (n == 12) {
            return getAudioOnlyCondition();
        }
        if (n == 16) {
            return "(_id NOT LIKE 'http%' AND type = 0 AND hide_status==1)";
        }
        if (n == 17) {
            return getMvCondition();
        }
        if (n == 13) {
            return getAudioMediaCondition(excludeHidden, false, false);
        }
        if (n == 14) {
            return "_id LIKE 'file:%' AND _id NOT LIKE 'file:%WhatsApp%Voice%Notes%' AND type IN (1,0) AND media_table.length <=0 ";
        }
        if (n == 15) {
            return "_id LIKE 'file:%' AND type IN (1,0)";
        }
        // Same string as the 7 case, so unlisted codes fall back to local type 0 and 1 files
        // without voice notes.
        return "_id LIKE 'file:%' AND _id NOT LIKE 'file:%WhatsApp%Voice%Notes%' AND type IN (1,0)";
    }

    /**
     * Turns a MediaWrapper into media_table column values. With a null map every column is
     * written; otherwise only columns whose names are keys of the map, and the map's values are
     * never read. Returns null, after reporting, when the media has no URI, and also when the map
     * names none of these columns. Example: a map with keys 'time' and 'length' yields exactly
     * those two values.
     */
    public static ContentValues mediaToContentValues(final MediaWrapper mediaWrapper, final HashMap hashMap) {
        // _id is this URI's string, so a media without a URI is rejected before any column is
        // built.
        final Uri orLoadUri = mediaWrapper.getOrLoadUri();
        if (orLoadUri == null) {
            SystemUtils.reportErrorWithSource(new IllegalStateException("media lost uri:" + mediaWrapper.getRawUri()), "scan");
            return null;
        }
        // without a column map every column is written
        final boolean b = hashMap == null;
        // c is never null below; when b is true it is an empty map that is never consulted because
        // b short-circuits every test.
        HashMap c = hashMap;
        if (b) {
            c = new HashMap();
        }
        final ContentValues contentValues = new ContentValues();
        if (b || c.containsKey("_id")) {
            contentValues.put("_id", mediaWrapper.getOrLoadUri().toString());
        }
        if (b || c.containsKey("time")) {
            contentValues.put("time", (Long)mediaWrapper.getPlaybackPosition());
        }
        if (b || c.containsKey("length")) {
            contentValues.put("length", (Long)mediaWrapper.getDuration());
        }
        if (b || c.containsKey("type")) {
            contentValues.put("type", (Integer)mediaWrapper.getMediaType());
        }
        if (b || c.containsKey("title")) {
            contentValues.put("title", mediaWrapper.getTitle());
        }
        if (b || c.containsKey("artist")) {
            // Nullable text columns use putNull, so a missing value writes SQL NULL and clears the
            // column on update.
            final String artistName = mediaWrapper.getArtistName();
            if (artistName == null) {
                contentValues.putNull("artist");
            }
            else {
                contentValues.put("artist", artistName);
            }
        }
        if (b || c.containsKey("genre")) {
            final String genre = mediaWrapper.getGenre();
            if (genre == null) {
                contentValues.putNull("genre");
            }
            else {
                contentValues.put("genre", genre);
            }
        }
        if (b || c.containsKey("album")) {
            final String thumbnailUrl = mediaWrapper.getAlbum();
            if (thumbnailUrl == null) {
                contentValues.putNull("album");
            }
            else {
                contentValues.put("album", thumbnailUrl);
            }
        }
        if (b || c.containsKey("albumartist")) {
            final String artistDisplay = mediaWrapper.getArtistDisplay();
            if (artistDisplay == null) {
                contentValues.putNull("albumartist");
            }
            else {
                contentValues.put("albumartist", artistDisplay);
            }
        }
        if (b || c.containsKey("width")) {
            contentValues.put("width", (Integer)mediaWrapper.getWidth());
        }
        if (b || c.containsKey("height")) {
            contentValues.put("height", (Integer)mediaWrapper.getHeight());
        }
        if (b || c.containsKey("artwork_url")) {
            contentValues.put("artwork_url", mediaWrapper.getNullDescription());
        }
        if (b || c.containsKey("audio_track_id")) {
            contentValues.put("audio_track_id", mediaWrapper.getMimeType());
        }
        if (b || c.containsKey("track_number")) {
            contentValues.put("track_number", (Integer)mediaWrapper.getTrackNumber());
        }
        if (b || c.containsKey("disc_number")) {
            contentValues.put("disc_number", (Integer)mediaWrapper.getDefaultCount());
        }
        if (b || c.containsKey("play_count")) {
            // play_count, finished_play_count and last_modified are filled from getLastModified,
            // getLastPlayed and getDateAdded; changing a pairing here means changing the matching
            // read in fromCursor too.
            contentValues.put("play_count", Long.valueOf(mediaWrapper.getLastModified()));
        }
        if (b || c.containsKey("finished_play_count")) {
            contentValues.put("finished_play_count", Long.valueOf(mediaWrapper.getLastPlayed()));
        }
        if (b || c.containsKey("last_modified")) {
            contentValues.put("last_modified", Long.valueOf(mediaWrapper.getDateAdded()));
        }
        if (b || c.containsKey("is_favorite")) {
            // Booleans are stored as 1 or 0, the form fromCursor's '== 1' test expects.
            contentValues.put("is_favorite", mediaWrapper.isFavorite ? 1 : 0);
        }
        if (b || c.containsKey("favorite_date")) {
            contentValues.put("favorite_date", Long.valueOf(mediaWrapper.getFavoriteDate()));
        }
        if (b || c.containsKey("is_new")) {
            contentValues.put("is_new", mediaWrapper.isNew ? 1 : 0);
        }
        if (b || c.containsKey("online_id")) {
            contentValues.put("online_id", mediaWrapper.onlineId);
        }
        if (b || c.containsKey("cover_url")) {
            contentValues.put("cover_url", mediaWrapper.getDisplayCover());
        }
        if (b || c.containsKey("referrer_url")) {
            contentValues.put("referrer_url", mediaWrapper.getLyricsPath());
        }
        if (b || c.containsKey("song_id")) {
            final String displayName = mediaWrapper.getDisplayName();
            if (displayName == null) {
                contentValues.putNull("song_id");
            }
            else {
                contentValues.put("song_id", displayName);
            }
        }
        if (b || c.containsKey("album_id")) {
            final String id = mediaWrapper.getAlbum2().getId();
            if (id == null) {
                contentValues.putNull("album_id");
            }
            else {
                contentValues.put("album_id", id);
            }
        }
        if (b || c.containsKey("album_action")) {
            // album_action is taken from getAlbumAction(), not from the getAlbum2() object that
            // supplies album_id, album_cover and album_name.
            final String albumAction = mediaWrapper.getAlbumAction();
            if (albumAction == null) {
                contentValues.putNull("album_action");
            }
            else {
                contentValues.put("album_action", albumAction);
            }
        }
        if (b || c.containsKey("album_cover")) {
            final String coverUrl = mediaWrapper.getAlbum2().getCoverUrl();
            if (coverUrl == null) {
                contentValues.putNull("album_cover");
            }
            else {
                contentValues.put("album_cover", coverUrl);
            }
        }
        if (b || c.containsKey("artist_list_json")) {
            final String artistsJson = mediaWrapper.getArtistsJson();
            if (artistsJson == null) {
                contentValues.putNull("artist_list_json");
            }
            else {
                contentValues.put("artist_list_json", artistsJson);
            }
        }
        if (b || c.containsKey("matche_title")) {
            final String matchedTitle = mediaWrapper.getMatchedTitle();
            if (matchedTitle == null) {
                contentValues.putNull("matche_title");
            }
            else {
                contentValues.put("matche_title", matchedTitle);
            }
        }
        if (b || c.containsKey("is_edit")) {
            contentValues.put("is_edit", mediaWrapper.isEdited() ? 1 : 0);
        }
        if (b || c.containsKey("library_type")) {
            contentValues.put("library_type", mediaWrapper.getLibraryType());
        }
        if (b || c.containsKey("album_name")) {
            final String albumName = mediaWrapper.getAlbum2().getAlbumName();
            if (albumName == null) {
                contentValues.putNull("album_name");
            }
            else {
                contentValues.put("album_name", albumName);
            }
        }
        if (b || c.containsKey("download_path")) {
            final String downloadPath = mediaWrapper.getDownloadPath();
            if (downloadPath == null) {
                contentValues.putNull("download_path");
            }
            else {
                contentValues.put("download_path", downloadPath);
            }
        }
        if (b || c.containsKey("media_store_uri")) {
            final String orResolveUriString = mediaWrapper.getOrResolveUriString();
            if (orResolveUriString == null) {
                contentValues.putNull("media_store_uri");
            }
            else {
                contentValues.put("media_store_uri", orResolveUriString);
            }
        }
        if (b || c.containsKey("file_size")) {
            contentValues.put("file_size", Long.valueOf(mediaWrapper.getFileSize()));
        }
        if (b || c.containsKey("parent_file_path")) {
            final String parentPath = mediaWrapper.getParentPath();
            if (parentPath == null) {
                contentValues.putNull("parent_file_path");
            }
            else {
                contentValues.put("parent_file_path", parentPath);
            }
        }
        if (b || c.containsKey("match_status")) {
            contentValues.put("match_status", mediaWrapper.getPlaybackFlags());
        }
        if (b || c.containsKey("hide_status")) {
            contentValues.put("hide_status", mediaWrapper.getType());
        }
        if (b || c.containsKey("hide_time")) {
            contentValues.put("hide_time", Long.valueOf(mediaWrapper.getLastAccess()));
        }
        if (b || c.containsKey("drive_id")) {
            contentValues.put("drive_id", mediaWrapper.getLyrics());
        }
        if (b || c.containsKey("file_name")) {
            contentValues.put("file_name", mediaWrapper.getFileName());
        }
        if (b || c.containsKey("validation_status")) {
            contentValues.put("validation_status", mediaWrapper.getScanStatus());
        }
        if (b || c.containsKey("validation_check_file_snapshot")) {
            contentValues.put("validation_check_file_snapshot", mediaWrapper.getFileSnapshot());
        }
        if (b || c.containsKey("validation_check_version")) {
            contentValues.put("validation_check_version", mediaWrapper.getQueueIndex());
        }
        if (b || c.containsKey("tag")) {
            contentValues.put("tag", mediaWrapper.getCacheState());
        }
        if (b || c.containsKey("lock_status")) {
            contentValues.put("lock_status", mediaWrapper.getLockStatus());
        }
        if (b || c.containsKey("lock_extension")) {
            contentValues.put("lock_extension", mediaWrapper.getSearchKey());
        }
        if (b || c.containsKey("safe_box_status")) {
            contentValues.put("safe_box_status", Integer.valueOf(mediaWrapper.playErrorStatus));
        }
        if (b || c.containsKey("special_authorize_type")) {
            contentValues.put("special_authorize_type", mediaWrapper.getSpecialAuthorizeType());
        }
        if (b || c.containsKey("social_media_type")) {
            contentValues.put("social_media_type", mediaWrapper.sourceType);
        }
        if (b || c.containsKey("content_provider_uri_string")) {
            contentValues.put("content_provider_uri_string", mediaWrapper.contentProviderUri);
        }
        if (b || c.containsKey("source_to_add")) {
            contentValues.put("source_to_add", mediaWrapper.sourceToAdd);
        }
        // An empty set arises only from a non-null map naming no known column; returning null
        // makes updateMedia skip the update and return false.
        if (!contentValues.keySet().isEmpty()) {
            return contentValues;
        }
        return null;
    }

    /**
     * Builds an online_media_table row keyed by onlineId; unlike mediaToContentValues it always
     * writes every column. saveOnlinePlaylist passes it to replace, so a row conflicting on a
     * unique column is replaced whole.
     */
    public static ContentValues onlineMediaToContentValues(final MediaWrapper mediaWrapper) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("id", mediaWrapper.onlineId);
        contentValues.put("title", mediaWrapper.getTitle());
        contentValues.put("cover_url", mediaWrapper.getDisplayCover());
        contentValues.put("artist", mediaWrapper.getArtistName());
        contentValues.put("album", mediaWrapper.getAlbum());
        contentValues.put("url", mediaWrapper.getWebUrl());
        contentValues.put("duration", Long.valueOf(mediaWrapper.getDuration()));
        contentValues.put("action", mediaWrapper.streamUrl);
        contentValues.put("library_type", Integer.valueOf(mediaWrapper.getLibraryType()));
        final String artistsJson = mediaWrapper.getArtistsJson();
        if (artistsJson == null) {
            contentValues.putNull("artist_list_json");
        }
        else {
            contentValues.put("artist_list_json", artistsJson);
        }
        final String id = mediaWrapper.getAlbum2().getId();
        if (id == null) {
            contentValues.putNull("album_id");
        }
        else {
            contentValues.put("album_id", id);
        }
        final String coverUrl = mediaWrapper.getAlbum2().getCoverUrl();
        if (coverUrl == null) {
            contentValues.putNull("album_cover");
        }
        else {
            contentValues.put("album_cover", coverUrl);
        }
        final String action = mediaWrapper.getAlbum2().getAction();
        if (action == null) {
            contentValues.putNull("album_action");
        }
        else {
            contentValues.put("album_action", action);
        }
        final String downloadPath = mediaWrapper.getDownloadPath();
        if (downloadPath == null) {
            contentValues.putNull("download_path");
        }
        else {
            contentValues.put("download_path", downloadPath);
        }
        return contentValues;
    }

    /**
     * Removes the playlist row and then every playlist_media_table entry with that name; the media
     * rows themselves stay in media_table. An SQLiteException from either delete is reported and
     * not rethrown.
     */
    public synchronized void deletePlaylist(final String str) {
        try {
            final SQLiteDatabase writableDb = getWritableDb();
            if (writableDb == null) {
                return;
            }
            writableDb.delete("playlist_table", "name=?", new String[] { str });
            writableDb.delete("playlist_media_table", "playlist_name=?", new String[] { str });
        }
        catch (SQLiteException ex) {
            SystemUtils.reportCaughtException(ex);
        }
    }

    /**
     * Looks for a playlist_table row with exactly this name; orderBy '1' and limit '1' keep the
     * cursor to one row. False when no database is available; exceptions are not caught here.
     */
    public synchronized boolean playlistExists(final String name) {
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return false;
            }
            cursor = readableDb.query("playlist_table", new String[] { "name" }, "name= ?", new String[] { name }, null, null, "1", "1");
            if (cursor == null) {
                return false;
            }
            final int count = cursor.getCount();
            cursor.close();
            return count > 0;
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }

    /**
     * Lists the location and online id of each playlist entry, highest playlist_order first unless
     * the name starts with INVALID_, which reads ascending. The inner join with media_table drops
     * entries whose media_location has no media row. Returns null when the database or cursor is
     * missing or any step throws, and an empty list when nothing matches.
     */
    public synchronized LinkedList<PlaylistMediaItem> queryPlaylistMediaItems(final String name) {
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return null;
            }
            // Example: with orders 0, 1, 2 a regular playlist returns the entry at 2 first, so the
            // media appended last by addMediasToPlaylist, which get the highest orders, come
            // first.
            cursor = readableDb.rawQuery("SELECT playlist_media_table.media_location,playlist_media_table.online_id FROM playlist_media_table,media_table WHERE (playlist_media_table.media_location=media_table._id) AND playlist_media_table.playlist_name = ? ORDER BY playlist_order".concat(name.startsWith("INVALID_") ? " ASC" : " DESC"), new String[] { name });
            if (cursor == null) {
                return null;
            }
            final LinkedList<PlaylistMediaItem> list = new LinkedList<>();
            while (cursor.moveToNext()) {
                final PlaylistMediaItem item = new PlaylistMediaItem();
                item.location = cursor.getString(cursor.getColumnIndex("media_location"));
                item.onlineId = cursor.getString(cursor.getColumnIndex("online_id"));
                list.add(item);
            }
            return list;
        }
        catch (Throwable t) {
            SystemUtils.reportCaughtException(t);
            return null;
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }

    /**
     * Runs caller-built SQL with no bind arguments and converts every row with fromCursor; a row
     * with a null _id adds a null element. Returns an empty list when no database is available;
     * exceptions propagate after the cursor is closed.
     */
    public synchronized ArrayList queryMediasBySql(final String sql) {
        final ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return list;
            }
            cursor = readableDb.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(fromCursor(cursor));
                }
            }
            return list;
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }

    /**
     * Returns an open cursor of _id and title for type 1 rows not at hide_status 1 whose album
     * name contains the keyword; album_name is used, falling back to album when album_name is NULL
     * or empty. The column is lowered because GLOB is case-sensitive, and the output of
     * SearchUtils.toGlobKeyword is wrapped in '*' on both sides. The caller owns and closes the
     * cursor; null means no database.
     */
    public synchronized Cursor searchAlbums(final String keyword) {
        final SQLiteDatabase readableDb = getReadableDb();
        if (readableDb == null) {
            return null;
        }
        final String[] args = { "*" + SearchUtils.toGlobKeyword(keyword) + "*" };
        return readableDb.rawQuery(String.format(Locale.US, "SELECT %s,%s FROM %s WHERE %s = 1 AND %s != 1 AND (CASE WHEN (%s IS NULL OR %s ='') THEN LOWER(%s) else LOWER(%s) END) GLOB ?", "_id", "title", "media_table", "type", "hide_status", "album_name", "album_name", "album", "album_name"), args);
    }

    /**
     * Same GLOB search over playlist_table names, returning only the name column; the caller
     * closes the cursor.
     */
    public synchronized Cursor searchPlaylists(final String keyword) {
        final SQLiteDatabase readableDb = getReadableDb();
        if (readableDb == null) {
            return null;
        }
        final String[] args = { "*" + SearchUtils.toGlobKeyword(keyword) + "*" };
        return readableDb.rawQuery(String.format(Locale.US, "SELECT %s FROM %s WHERE LOWER(%s) GLOB ?", "name", "playlist_table", "name"), args);
    }

    /**
     * A row whose last_modified fails to parse or is at or before the threshold is skipped, so
     * every recent record is returned in whatever order history_table yields its rows (the query
     * has no ORDER BY). Example: days = 7 gives a threshold of now minus 604,800,000 ms.
     */
    public HashMap<String, Long> queryHistoryRecords(final long days) {
        final HashMap<String, Long> map = new HashMap<>();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return map;
            }
            final long threshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss::SS", Locale.US);
            cursor = readableDb.rawQuery("select _id,last_modified from history_table", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Parsing with a ParsePosition returns null on a mismatch instead of throwing,
                    // and a null date skips the row like an old one.
                    final Date date = format.parse(DbUtils.getString(cursor, "last_modified"), new ParsePosition(0));
                    if (date == null || date.getTime() <= threshold) {
                        continue;
                    }
                    map.put(DbUtils.getString(cursor, "_id"), date.getTime());
                }
            }
        }
        catch (Exception ex) {
            SystemUtils.reportCaughtException(new RuntimeException("queryHistoryRecord exception:" + ex.getMessage(), ex));
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
        return map;
    }

    /**
     * Matches rows with hide_status other than 1 on their lowercased title or on file_name up to
     * the first dot, binding the same pattern to both '?' placeholders. Example: file_name
     * 'Track.mp3' gives 'track' for the second test. Without a dot INSTR returns 0, the length
     * becomes -1 and SQLite's SUBSTR returns an empty string, so in effect only the title is
     * searched.
     */
    public synchronized Cursor searchMedias(final String keyword) {
        final SQLiteDatabase readableDb = getReadableDb();
        if (readableDb == null) {
            return null;
        }
        final String[] args = new String[2];
        args[1] = args[0] = "*" + SearchUtils.toGlobKeyword(keyword) + "*";
        return readableDb.rawQuery(String.format(Locale.US, "SELECT %s,%s FROM %s WHERE %s != 1 AND (LOWER(%s) GLOB ? OR LOWER(SUBSTR(%s, 1, INSTR(%s, '.')-1)) GLOB ?)", "_id", "title", "media_table", "hide_status", "title", "file_name", "file_name"), args);
    }

    /**
     * Counts, for each media with play_stop_record_table rows matching play_record_condition, the
     * distinct local calendar days it was stopped on, and joins that to media_table rows matching
     * media_condition. stop_time_stamp is in milliseconds, so it is divided by 1000 before
     * date(..., 'unixepoch', 'localtime'). Example: stops at 23:50 and at 00:10 the next local day
     * give total_play_day 2; two stops on one day give 1. Returns the list with its SQL text, or
     * null when no database is available.
     */
    public synchronized Pair queryPlayDayInfos(final Map map, final String[] args, final String groupBy, final String orderBy, final int limit) {
        final ArrayList list = new ArrayList();
        final String playRecordCondition = QueryUtils.orEmpty((String) map.get("play_record_condition"));
        // An empty media_condition drops its WHERE entirely, while play_record_condition always
        // follows WHERE and so has to be a complete, non-empty condition.
        final String mediaCondition = TextUtils.isEmpty((CharSequence) map.get("media_condition")) ? "" : " WHERE ".concat(QueryUtils.orEmpty((String) map.get("media_condition")));
        final Locale locale = Locale.US;
        // args binds the '?' placeholders of both conditions in text order; those of
        // play_record_condition come first because that subquery precedes the media one.
        String sql = "SELECT media_info.*,play_record.total_play_day FROM ( " + String.format(locale, "SELECT %s,COUNT (DISTINCT date(%s/1000, 'unixepoch', 'localtime')) AS total_play_day FROM %s WHERE %s GROUP BY %s", "play_stop_record_table._id", "play_stop_record_table.stop_time_stamp", "play_stop_record_table", playRecordCondition, "play_stop_record_table._id") + ") play_record INNER JOIN ( " + String.format(locale, "SELECT * FROM %s %s", "media_table", mediaCondition) + " ) media_info ON play_record._id = media_info._id";
        if (Objects.equals(groupBy, "MEDIA_LOCATION")) {
            sql = sql + " GROUP BY media_info._id";
        }
        // Only 'PLAY_DAY' orders the rows; any other value leaves the order to SQLite.
        final String order = Objects.equals(orderBy, "PLAY_DAY") ? "total_play_day DESC" : "";
        if (!TextUtils.isEmpty(order)) {
            sql = sql + " ORDER BY " + order;
        }
        // A limit of zero or below adds no LIMIT clause.
        if (limit > 0) {
            sql = sql + " LIMIT " + limit;
        }
        SystemUtils.traceDebug();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return null;
            }
            cursor = readableDb.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final MediaWrapper wrapper = fromCursor(cursor);
                    // fromCursor returns null for rows without an _id; those rows are skipped, so
                    // the list can be shorter than the cursor.
                    if (wrapper != null) {
                        final int totalPlayDay = DbUtils.getInt(0, cursor, "total_play_day");
                        list.add(MediaPlayDayInfoFactory.createMediaPlayDayInfo(totalPlayDay, wrapper));
                    }
                }
            }
            return new Pair<>(list, sql);
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }

    /**
     * Like queryPlayDayInfos, but aggregates per media the number of stop records and the sum of
     * played_time. Example: three records of 1000, 2000 and 500 give total_play_count 3 and
     * total_played_time 3500. orderBy 'PLAY_TIME' or 'PLAY_COUNT' sorts descending by the matching
     * total.
     */
    public synchronized Pair queryPlayInfos(final Map map, final String[] args, final String groupBy, final String orderBy, final int limit) {
        final ArrayList list = new ArrayList();
        final String playRecordCondition = QueryUtils.orEmpty((String) map.get("play_record_condition"));
        final String mediaCondition = TextUtils.isEmpty((CharSequence) map.get("media_condition")) ? "" : " WHERE ".concat(QueryUtils.orEmpty((String) map.get("media_condition")));
        final Locale locale = Locale.US;
        String sql = "SELECT media_info.*,play_record.total_play_count, play_record.total_played_time FROM ( " + String.format(locale, "SELECT %s, COUNT(%s) AS total_play_count, SUM(%s) AS total_played_time FROM %s WHERE %s GROUP BY %s", "play_stop_record_table._id", "play_stop_record_table.custom_id", "play_stop_record_table.played_time", "play_stop_record_table", playRecordCondition, "play_stop_record_table._id") + ") play_record INNER JOIN ( " + String.format(locale, "SELECT * FROM %s %s", "media_table", mediaCondition) + " ) media_info ON play_record._id = media_info._id";
        if (Objects.equals(groupBy, "MEDIA_LOCATION")) {
            sql = sql + " GROUP BY media_info._id";
        }
        final String order;
        if (Objects.equals(orderBy, "PLAY_TIME")) {
            order = "total_played_time DESC";
        }
        else if (Objects.equals(orderBy, "PLAY_COUNT")) {
            order = "total_play_count DESC";
        }
        else {
            order = "";
        }
        if (!TextUtils.isEmpty(order)) {
            sql = sql + " ORDER BY " + order;
        }
        if (limit > 0) {
            sql = sql + " LIMIT " + limit;
        }
        SystemUtils.traceDebug();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return null;
            }
            cursor = readableDb.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final MediaWrapper wrapper = fromCursor(cursor);
                    if (wrapper != null) {
                        final long totalPlayedTime = DbUtils.getLong(cursor, "total_played_time");
                        final int totalPlayCount = DbUtils.getInt(0, cursor, "total_play_count");
                        list.add(MediaPlayInfoFactory.toPlayInfo(wrapper, totalPlayedTime, totalPlayCount));
                    }
                }
            }
            return new Pair<>(list, sql);
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }

    /**
     * Sums played_time per playlist over stop records whose playlist_id is neither NULL nor empty
     * and that match play_record_condition. Without a media condition the sum is grouped by
     * playlist_id directly. With one, records are first summed per media, joined to media_table
     * rows matching media_condition, and grouped by playlist only when groupBy is 'PLAYLIST_ID';
     * otherwise the outer SUM collapses everything into a single row.
     */
    public synchronized Pair queryPlaylistPlayInfos(final Map map, final String[] args, final String groupBy, final String orderBy, final int limit) {
        final boolean hasMediaCondition = MediaUtils.hasMediaCondition(map);
        final ArrayList list = new ArrayList();
        final String playRecordCondition = QueryUtils.orEmpty((String) map.get("play_record_condition"));
        String sql;
        if (hasMediaCondition) {
            final String mediaCondition = QueryUtils.orEmpty((String) map.get("media_condition"));
            final Locale locale = Locale.US;
            final String playRecordSql = String.format(locale, "SELECT SUM(%s) AS media_played_time,%s,%s FROM %s WHERE %s IS NOT NULL AND %s !='' AND ( %s ) GROUP BY %s", "play_stop_record_table.played_time", "play_stop_record_table.playlist_id", "play_stop_record_table._id", "play_stop_record_table", "play_stop_record_table.playlist_id", "play_stop_record_table.playlist_id", playRecordCondition, "play_stop_record_table._id");
            final String mediaSql = String.format(locale, "SELECT * FROM %s WHERE %s", "media_table", mediaCondition);
            sql = new StringBuilder("SELECT SUM(play_record.media_played_time) AS total_played_time, play_record.playlist_id FROM ( ").append(playRecordSql).append(") play_record INNER JOIN ( ").append(mediaSql).append(" ) media_info ON play_record._id = media_info._id").append(Objects.equals(groupBy, "PLAYLIST_ID") ? " GROUP BY play_record.playlist_id" : "").toString();
        }
        else {
            sql = String.format(Locale.US, "SELECT SUM(%s) AS total_played_time,%s FROM %s WHERE %s IS NOT NULL AND %s !='' AND ( %s ) GROUP BY %s", "play_stop_record_table.played_time", "play_stop_record_table.playlist_id", "play_stop_record_table", "play_stop_record_table.playlist_id", "play_stop_record_table.playlist_id", playRecordCondition, "play_stop_record_table.playlist_id");
        }
        final String order = Objects.equals(orderBy, "PLAY_TIME") ? "total_played_time DESC" : "";
        if (!TextUtils.isEmpty(order)) {
            sql = sql + " ORDER BY " + order;
        }
        if (limit > 0) {
            sql = sql + " LIMIT " + limit;
        }
        SystemUtils.traceDebug();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return null;
            }
            cursor = readableDb.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String playlistId = DbUtils.getString(cursor, "playlist_id");
                    // A null playlist_id is handed on as an empty string.
                    playlistId = TextUtils.isEmpty(playlistId) ? "" : playlistId;
                    list.add(new PlayPlaylistInfo(playlistId, DbUtils.getLong(cursor, "total_played_time")));
                }
            }
            return new Pair<>(list, sql);
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }

    /**
     * Builds totals of played time, stop count and number of media played from
     * play_stop_record_table, grouped by local date when period is 'DAY' and as one overall row
     * otherwise. Without a media condition play_media_count is COUNT(DISTINCT _id). With one,
     * records are first summed and counted per date and media, joined to media_table rows matching
     * media_condition, and the outer query sums those figures and counts the joined rows.
     */
    public synchronized Pair queryPlayStatistics(final Map map, final String[] args, final String period) {
        final boolean byDay = Objects.equals(period, "DAY");
        final boolean hasMediaCondition = MediaUtils.hasMediaCondition(map);
        final ArrayList list = new ArrayList();
        final String playRecordCondition = QueryUtils.orEmpty((String) map.get("play_record_condition"));
        String sql;
        if (hasMediaCondition) {
            final String mediaCondition = QueryUtils.orEmpty((String) map.get("media_condition"));
            final Locale locale = Locale.US;
            sql = "SELECT SUM(play_record.media_played_time) AS total_played_time, SUM(play_record.play_count) AS total_play_count,COUNT(*) AS play_media_count,play_record.date FROM ( " + String.format(locale, "SELECT SUM(%s) AS media_played_time,COUNT(%s) AS play_count,date(%s/1000, 'unixepoch', 'localtime') AS date,%s FROM %s WHERE %s GROUP BY date,%s", "play_stop_record_table.played_time", "play_stop_record_table._id", "play_stop_record_table.stop_time_stamp", "play_stop_record_table._id", "play_stop_record_table", playRecordCondition, "play_stop_record_table._id") + ") play_record INNER JOIN ( " + String.format(locale, "SELECT * FROM %s WHERE %s", "media_table", mediaCondition) + " ) media_info ON play_record._id = media_info._id";
        }
        else {
            // With byDay false this query has no GROUP BY and yields one row; the loop then passes
            // null instead of reading its date.
            sql = String.format(Locale.US, "SELECT SUM(%s) AS total_played_time,COUNT(DISTINCT %s) AS play_media_count,COUNT(%s) AS total_play_count,date(%s/1000, 'unixepoch', 'localtime') AS date FROM %s WHERE %s", "play_stop_record_table.played_time", "play_stop_record_table._id", "play_stop_record_table._id", "play_stop_record_table.stop_time_stamp", "play_stop_record_table", playRecordCondition);
        }
        if (byDay) {
            sql = sql + " GROUP BY date";
        }
        SystemUtils.traceDebug();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return null;
            }
            cursor = readableDb.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final PlayStatisticsInfo info = new PlayStatisticsInfo(byDay ? DbUtils.getString(cursor, "date") : null, DbUtils.getLong(cursor, "total_played_time"), DbUtils.getInt(0, cursor, "total_play_count"), DbUtils.getInt(0, cursor, "play_media_count"));
                    list.add(info);
                }
            }
            return new Pair<>(list, sql);
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }

    /**
     * Deletes the media_table row whose _id equals uri.toString() exactly and returns the number
     * deleted, 0 for a null uri. On an SQLiteException it reports, passes the database to
     * MediaDatabaseHelper.handleDatabaseError and returns 0. Not synchronized; the caller supplies
     * the database.
     */
    public int removeMedias(final Uri uri, final SQLiteDatabase sqLiteDatabase) {
        if (uri != null) {
            try {
                uri.getPath();
                return sqLiteDatabase.delete("media_table", "_id=?", new String[] { uri.toString() });
            }
            catch (SQLiteException ex) {
                SystemUtils.reportCaughtException(new RuntimeException("removeMedias uri:" + uri.toString(), ex));
                final int databaseVersion = MediaDatabaseHelper.DATABASE_VERSION;
                MediaDatabaseHelper.handleDatabaseError(sqLiteDatabase);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Deletes media_meta_table rows with this referrer_url; null or empty input and an
     * SQLiteException both yield 0.
     */
    public synchronized int removeMediaMeta(final String referrerUrl, final SQLiteDatabase sqLiteDatabase) {
        if (!TextUtils.isEmpty(referrerUrl)) {
            try {
                return sqLiteDatabase.delete("media_meta_table", "referrer_url=?", new String[] { referrerUrl });
            }
            catch (SQLiteException ex) {
                SystemUtils.reportCaughtException(new RuntimeException("removeMediaMeta referrerUrl:" + referrerUrl, ex));
                return 0;
            }
        }
        return 0;
    }

    /**
     * Deletes online_media_table rows whose id appears neither as an id in
     * added_online_playlist_media_table nor as an online_id in playlist_media_table, so online
     * media still referenced by an added online playlist or a local playlist survives. Failures
     * are reported and swallowed.
     */
    public synchronized void deleteOrphanOnlineMedia() {
        final SQLiteDatabase writableDb = this.getWritableDb();
        if (writableDb == null) {
            return;
        }
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("delete from ");
            sb.append("online_media_table");
            sb.append(" where ");
            sb.append("id");
            sb.append(" ");
            sb.append("not in");
            sb.append(" (select ");
            sb.append("online_media_table");
            sb.append(".");
            sb.append("id");
            sb.append(" from ");
            sb.append("online_media_table");
            sb.append(",");
            sb.append("added_online_playlist_media_table");
            sb.append(" where ");
            sb.append("online_media_table");
            sb.append(".");
            sb.append("id");
            sb.append("=");
            sb.append("added_online_playlist_media_table");
            sb.append(".");
            sb.append("id");
            sb.append(") and ");
            sb.append("id");
            sb.append(" ");
            sb.append("not in");
            sb.append(" (select ");
            sb.append("online_media_table");
            sb.append(".");
            sb.append("id");
            sb.append(" from ");
            sb.append("online_media_table");
            sb.append(",");
            sb.append("playlist_media_table");
            sb.append(" where ");
            sb.append("online_media_table");
            sb.append(".");
            sb.append("id");
            sb.append("=");
            sb.append("playlist_media_table");
            sb.append(".");
            sb.append("online_id");
            sb.append(")");
            writableDb.execSQL(sb.toString());
        }
        catch (Exception ex) {
            SystemUtils.reportCaughtException(ex);
        }
    }

    /**
     * Writes the columns chosen by the map onto the media_table row whose _id equals
     * getPlayableUriString() and returns true when at least one row changed. False comes back for
     * a null wrapper, when mediaToContentValues returns null, when no row matches, or on an
     * SQLiteException, which is reported.
     */
    public synchronized boolean updateMedia(final SQLiteDatabase sqLiteDatabase, final MediaWrapper mediaWrapper, final HashMap hashMap) {
        if (mediaWrapper != null) {
            final ContentValues contentValues = mediaToContentValues(mediaWrapper, hashMap);
            if (contentValues != null) {
                try {
                    // The row is found by getPlayableUriString() while any _id value written comes
                    // from getOrLoadUri(); when both give the same string, an update that includes
                    // _id leaves the key as it was.
                    return sqLiteDatabase.update("media_table", contentValues, "_id=?", new String[] { mediaWrapper.getPlayableUriString() }) != 0;
                }
                catch (SQLiteException ex) {
                    SystemUtils.reportCaughtException(new IllegalStateException("media to update:" + mediaWrapper.getTitle(), ex));
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Copies the wrapper's getDateAdded() into create_time of the playlist with the same name; a
     * missing database does nothing and errors are printed and swallowed.
     */
    public void updatePlaylistCreateTime(final PlaylistWrapper playlistWrapper) {
        try {
            final SQLiteDatabase writableDb = getWritableDb();
            if (writableDb == null) {
                return;
            }
            final ContentValues contentValues = new ContentValues();
            contentValues.put("create_time", playlistWrapper.getDateAdded());
            writableDb.update("playlist_table", contentValues, "name=?", new String[] { playlistWrapper.getName() });
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends the media to a playlist after its current highest order, all in one transaction.
     * insertOrThrow makes a failed insert leave the loop before setTransactionSuccessful, so
     * endTransactionSafely rolls back every insert of this call. Example: an existing max order of
     * 4 and three media give 5, 6, 7; an empty playlist starts from -1 and gives 0, 1, 2.
     */
    public synchronized void addMediasToPlaylist(final String playlistName, final List list) {
        if (list.isEmpty()) {
            return;
        }
        final SQLiteDatabase writableDb = getWritableDb();
        if (writableDb == null) {
            return;
        }
        try {
            writableDb.beginTransaction();
            int order = getMaxPlaylistOrder(playlistName);
            final ContentValues contentValues = new ContentValues();
            for (final MediaWrapper mediaWrapper : (List<MediaWrapper>) list) {
                // One ContentValues is reused; clear() keeps the previous media's values out of
                // the next insert.
                contentValues.clear();
                contentValues.put("playlist_name", playlistName);
                contentValues.put("media_location", mediaWrapper.getPlayableUriString());
                ++order;
                contentValues.put("playlist_order", Integer.valueOf(order));
                // The 'NULL' nullColumnHack only matters for empty values, which never occur here
                // since three columns are always set.
                writableDb.insertOrThrow("playlist_media_table", "NULL", contentValues);
                if (mediaWrapper.getOrLoadUri() != null) {
                    mediaWrapper.getOrLoadUri().getPath();
                    mediaWrapper.getDuration();
                    mediaWrapper.getFileSize();
                    continue;
                }
                mediaWrapper.getPlayableUriString();
                mediaWrapper.getTitle();
                mediaWrapper.getDuration();
                mediaWrapper.getFileSize();
            }
            writableDb.setTransactionSuccessful();
        }
        catch (Exception ex) {
            SystemUtils.reportCaughtException(new IllegalStateException("insert " + list.size() + " medias to playlist_media_table: " + playlistName, ex));
            final String tag = Analytics.TAG;
            Analytics.reportDbError(ex.toString(), "add_single_to_database");
            ex.toString();
        }
        finally {
            endTransactionSafely(writableDb);
        }
    }

    /**
     * Refreshes the stored copy of an online playlist that was added before, keeping its
     * playlist_order. Inside one transaction it replaces the playlist row, deletes all its media
     * links and writes them again with orders 0, 1, 2, … in getMedias() order, replacing each
     * media's online_media_table row. Any exception there is reported and the whole refresh rolls
     * back.
     */
    public synchronized void saveOnlinePlaylist(final OnlinePlaylist2 playlist) {
        final SQLiteDatabase writableDb = getWritableDb();
        if (writableDb == null) {
            return;
        }
        Cursor cursor = null;
        int mediaOrder;
        int playlistOrder;
        try {
            final String[] columns = new String[2];
            mediaOrder = 0;
            columns[0] = "playlist_order";
            columns[1] = "create_time";
            // This lookup runs outside the transaction and has no catch, so a failing query
            // propagates to the caller.
            cursor = writableDb.query("added_online_playlist_table", columns, "id=?", new String[] { playlist.getId() }, null, null, null);
            playlistOrder = -1;
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    playlistOrder = cursor.getInt(cursor.getColumnIndex("playlist_order"));
                    // An incoming create time of 0 is replaced by the stored one, so a refresh
                    // keeps the time the playlist was first added.
                    if (playlist.getCreateTime() == 0L) {
                        playlist.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
                    }
                }
                cursor.close();
            }
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
        // only playlists that were already added are refreshed
        if (playlistOrder < 0) {
            return;
        }
        try {
            writableDb.beginTransaction();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("id", playlist.getId());
            contentValues.put("name", playlist.getName());
            contentValues.put("cover_url", playlist.getCoverUrl());
            contentValues.put("play_count", Long.valueOf(playlist.getPlayCount()));
            contentValues.put("add_count", Long.valueOf(playlist.getAddCount()));
            contentValues.put("update_time", Integer.valueOf(playlist.getUpdateTime()));
            contentValues.put("create_time", Long.valueOf(playlist.getCreateTime()));
            contentValues.put("playlist_order", Integer.valueOf(playlistOrder));
            // playlist_status and library_type are set to 0 on every refresh.
            contentValues.put("playlist_status", Integer.valueOf(0));
            contentValues.put("library_type", Integer.valueOf(0));
            writableDb.replace("added_online_playlist_table", "NULL", contentValues);
            // Deleting every link before re-inserting drops media that left the playlist; their
            // online_media_table rows are removed later by deleteOrphanOnlineMedia if nothing else
            // references them.
            writableDb.delete("added_online_playlist_media_table", "playlist_id=?", new String[] { playlist.getId() });
            for (final MediaWrapper mediaWrapper : (List<MediaWrapper>) playlist.getMedias()) {
                final ContentValues mediaValues = new ContentValues();
                mediaValues.put("id", mediaWrapper.onlineId);
                mediaValues.put("playlist_id", playlist.getId());
                mediaValues.put("playlist_media_order", Integer.valueOf(mediaOrder));
                writableDb.replace("added_online_playlist_media_table", "NULL", mediaValues);
                writableDb.replace("online_media_table", "NULL", onlineMediaToContentValues(mediaWrapper));
                ++mediaOrder;
            }
            writableDb.setTransactionSuccessful();
        }
        catch (Exception ex) {
            SystemUtils.reportCaughtException(new IllegalStateException(ex));
        }
        finally {
            endTransactionSafely(writableDb);
        }
        // Runs after the transaction has ended, even when it rolled back; calling this
        // synchronized method while already holding the same monitor is fine because Java monitors
        // are reentrant.
        deleteOrphanOnlineMedia();
    }

    /**
     * Inserts one play_stop_record_table row: str as _id, s as loop_mode, n as played_time and
     * str2 as playlist_id, inside its own transaction. Failures are reported and the transaction
     * ends unmarked.
     */
    public synchronized void addPlayStopRecord(final String str, final String s, final long n, final String str2) {
        final SQLiteDatabase writableDb = getWritableDb();
        if (writableDb == null) {
            return;
        }
        try {
            writableDb.beginTransaction();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("_id", str);
            contentValues.put("played_time", Long.valueOf(n));
            // Current time in milliseconds; queryPlayDayInfos and queryPlayStatistics divide it by
            // 1000 to get local dates.
            contentValues.put("stop_time_stamp", System.currentTimeMillis());
            contentValues.put("playlist_id", str2);
            contentValues.put("loop_mode", s);
            writableDb.insert("play_stop_record_table", (String)null, contentValues);
            writableDb.setTransactionSuccessful();
        }
        catch (Exception ex) {
            SystemUtils.reportCaughtException(new RuntimeException("addPlayStopRecord exception:" + ex.getMessage(), ex));
        }
        finally {
            endTransactionSafely(writableDb);
        }
    }

    /**
     * Deletes the playlist's entries at this location, every one of them if the location appears
     * more than once. The remaining rows keep their playlist_order, leaving a gap that
     * reorderPlaylistMedia can close. Not synchronized; exceptions from the delete propagate.
     */
    public void removeMediaFromPlaylist(final MediaWrapper mediaWrapper, final String playlistName, final String location) {
        final SQLiteDatabase writableDb = getWritableDb();
        if (writableDb == null) {
            return;
        }
        writableDb.delete("playlist_media_table", "playlist_name=? AND media_location=?", new String[] { playlistName, location });
        if (mediaWrapper.getOrLoadUri() != null) {
            mediaWrapper.getOrLoadUri().getPath();
        }
        else {
            mediaWrapper.getPlayableUriString();
            mediaWrapper.getTitle();
        }
    }

    /**
     * Deletes at most 1000 media_table rows per call whose _id matches the voice-notes LIKE
     * pattern, through an IN subquery with LIMIT, so more matches need further calls. Errors of
     * any kind are reported and swallowed.
     */
    public synchronized void deleteWhatsAppVoiceNotes() {
        try {
            final SQLiteDatabase writableDb = getWritableDb();
            if (writableDb == null) {
                return;
            }
            writableDb.execSQL(String.format(Locale.US, "DELETE FROM %s WHERE %s IN (SELECT %s FROM %s WHERE %s LIKE %s LIMIT %d)", "media_table", "_id", "_id", "media_table", "_id", "'file:%WhatsApp%Voice%Notes%'", Integer.valueOf(1000)));
        }
        catch (Throwable t) {
            SystemUtils.reportCaughtException(t);
        }
    }

    /**
     * Returns the highest playlist_order in the playlist, or -1 when it has no rows or no database
     * is available; addMediasToPlaylist counts on -1 so its first entry gets order 0.
     */
    public int getMaxPlaylistOrder(final String playlistName) {
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return -1;
            }
            cursor = readableDb.query("playlist_media_table", new String[] { "playlist_order" }, "playlist_name= ?", new String[] { playlistName }, null, null, "playlist_order DESC", "1");
            if (!cursor.moveToFirst()) {
                return -1;
            }
            return cursor.getInt(cursor.getColumnIndex("playlist_order"));
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }

    /**
     * Joins history_table with media_table on _id, filtered by getMediaQueryCondition with
     * excludeHidden true. orderBy is appended verbatim and limit only when positive. Rows whose
     * _id SystemUtils.parseUri rejects are sent as a watch event and skipped; an exception part
     * way through keeps the media gathered so far.
     */
    public synchronized ArrayList getHistoryMedias(final int limit, final int type, final String orderBy) {
        final ArrayList list = new ArrayList();
        // The category condition is the whole WHERE here, so its top-level OR terms need no extra
        // parentheses.
        String sql = String.format(Locale.US, "SELECT * FROM %s INNER JOIN %s ON %s = %s WHERE %s", "history_table", "media_table", "history_table._id", "media_table._id", getMediaQueryCondition(type, true));
        if (!TextUtils.isEmpty(orderBy)) {
            sql = sql + " ORDER BY " + orderBy;
        }
        if (limit > 0) {
            sql = sql + " LIMIT " + limit;
        }
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return list;
            }
            cursor = readableDb.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    do {
                        // Both joined tables contribute an _id column, but the join makes them
                        // equal, so whichever one getColumnIndex finds gives the same value.
                        final String location = cursor.getString(cursor.getColumnIndex("_id"));
                        if (SystemUtils.parseUri(location) != null) {
                            final MediaWrapper wrapper = fromCursor(cursor);
                            if (wrapper != null) {
                                list.add(wrapper);
                            }
                        }
                        else {
                            AppUtils2.sendWatchEvent("debug", "database", location, "database_get_history_medias", 0L);
                        }
                    } while (cursor.moveToNext());
                }
                catch (Exception ex) {
                    SystemUtils.reportCaughtException(ex);
                }
            }
        }
        catch (Throwable t) {
            SystemUtils.reportCaughtException(t);
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
        return list;
    }

    /**
     * Uses excludeHidden false, so unlike getHistoryMedias the audio term keeps rows with
     * hide_status 1.
     */
    public MediaMap queryMediaByType(final int type) {
        return queryMedias(getMediaQueryCondition(type, false));
    }

    /**
     * Loads every media_table row matching the condition into a MediaMap keyed by
     * Checks.decodeUrlToLowerCase of its _id. Returns an empty map when no database is available
     * or nothing matches, and null when an exception is thrown while querying or reading. Rows
     * with a null _id are sent as a watch event and skipped.
     */
    public synchronized MediaMap queryMedias(final String condition) {
        final MediaMap mediaMap = new MediaMap();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return mediaMap;
            }
            // No bind arguments are passed, so the condition has to be complete SQL text on its
            // own.
            cursor = readableDb.rawQuery(String.format(Locale.US, "SELECT * FROM %s WHERE %s ", "media_table", condition), null);
            if (cursor == null || !cursor.moveToFirst()) {
                return mediaMap;
            }
            try {
                do {
                    final String location = cursor.getString(cursor.getColumnIndex("_id"));
                    if (location == null) {
                        AppUtils2.sendWatchEvent("watch", "media_lost", location, "database_location_null", 0L);
                    }
                    else {
                        final MediaWrapper wrapper = fromCursor(cursor);
                        if (wrapper != null) {
                            mediaMap.put(Checks.decodeUrlToLowerCase(location), wrapper);
                        }
                    }
                } while (cursor.moveToNext());
                return mediaMap;
            }
            catch (Throwable t) {
                SystemUtils.reportCaughtException(t);
                final String tag = Analytics.TAG;
                Analytics.reportDbError(t.toString(), "get_from_database");
                t.toString();
            }
        }
        catch (Throwable t) {
            SystemUtils.reportCaughtException(t);
            final String tag = Analytics.TAG;
            Analytics.reportDbError(t.toString(), "get_from_database");
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Builds one PlaylistWrapper per playlist_table row with an empty media list, including names
     * starting with INVALID_, which getUnsortedPlaylistNames leaves out. playlist_status goes into
     * order and playlist_cover into setDescription. An error keeps the playlists read so far.
     */
    public synchronized ArrayList getAllPlaylists() {
        final ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return list;
            }
            cursor = readableDb.query("playlist_table", new String[] { "name", "create_time", "playlist_status", "playlist_type", "playlist_cover" }, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String name = cursor.getString(cursor.getColumnIndex("name"));
                    final int playlistType = cursor.getInt(cursor.getColumnIndex("playlist_type"));
                    final PlaylistWrapper wrapper = new PlaylistWrapper(playlistType, name, new ArrayList());
                    wrapper.setDateAdded(cursor.getLong(cursor.getColumnIndex("create_time")));
                    wrapper.order = cursor.getInt(cursor.getColumnIndex("playlist_status"));
                    wrapper.setDescription(cursor.getString(cursor.getColumnIndex("playlist_cover")));
                    list.add(wrapper);
                }
            }
        }
        catch (Throwable t) {
            SystemUtils.reportCaughtException(t);
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
        return list;
    }

    /**
     * Both getters reach the shared helper while holding this object's monitor, so calls made
     * through them cannot open or upgrade the database twice at once.
     */
    public synchronized SQLiteDatabase getReadableDb() {
        return dbHelper.getReadableDatabase();
    }

    public synchronized SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Names of playlists whose playlist_sort is still NULL, as before markPlaylistSorted sets it,
     * skipping names that start with INVALID_. Errors keep the names read so far.
     */
    public synchronized ArrayList getUnsortedPlaylistNames() {
        final ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            final SQLiteDatabase readableDb = getReadableDb();
            if (readableDb == null) {
                return list;
            }
            cursor = readableDb.query("playlist_table", new String[] { "name" }, "playlist_sort IS NULL", null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String name = cursor.getString(cursor.getColumnIndex("name"));
                    if (!name.startsWith("INVALID_")) {
                        list.add(name);
                    }
                }
            }
        }
        catch (Throwable t) {
            SystemUtils.reportCaughtException(t);
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
        return list;
    }

    /**
     * Adds delta to the playlist_order of every added online playlist at or above fromOrder.
     * Example: fromOrder 3 and delta 1 move 3, 4, 5 to 4, 5, 6, freeing slot 3; delta -1 closes a
     * gap just below fromOrder. Each row is updated by id without a transaction, and exceptions
     * propagate after the cursor is closed.
     */
    public synchronized void shiftOnlinePlaylistOrder(final int fromOrder, final int delta) {
        Cursor cursor = null;
        try {
            final SQLiteDatabase writableDb = getWritableDb();
            if (writableDb == null) {
                return;
            }
            cursor = writableDb.query("added_online_playlist_table", new String[] { "id", "playlist_order" }, "playlist_order >= ?", new String[] { String.valueOf(fromOrder) }, null, null, "playlist_order ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("playlist_order", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("playlist_order")) + delta));
                    writableDb.update("added_online_playlist_table", contentValues, "id=?", new String[] { cursor.getString(cursor.getColumnIndex("id")) });
                }
                cursor.close();
            }
        }
        finally {
            AppHelper2.closeQuietly(cursor);
        }
    }
}
