package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test-side stand-in for Android's system MediaStore provider (authority "media"), which Robolectric lacks.
 *
 * Usage, before the app starts:
 * <pre>
 *   // Robolectric puts external storage inside the folder that holds the app's data dir; the app's folder walk skips
 *   // app data, so give storage a folder of its own, as on a device:
 *   ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
 *   MediaStoreStandIn store = MediaStoreStandIn.install();
 *   store.addAudio(wavFile, "audio/x-wav", 3000, "Artist", "Album");
 *   store.addVideo(mp4File, "video/mp4", 5000, 320, 240);
 * </pre>
 * The files must exist (size and dates are read from them). Rows live in one in-memory SQLite table "files" with
 * MediaStore's column names (_id, _data, _display_name, title, mime_type, media_type, duration, _size, date_added,
 * date_modified, album, artist, width, height, resolution, bucket_display_name, relative_path, volume_name, is_music).
 * It answers content://media/&lt;volume&gt;/{audio|video|images}/media[/id] and content://media/&lt;volume&gt;/file[/id]
 * for the volumes external, external_primary (one volume here) and internal (rows inserted under it): query with
 * selection, args and sort order or with Bundle query args (selection, args, sort columns and direction, limit,
 * offset), insert, update and delete; changes notify the URI, as MediaStore does. Permissions are not checked, but
 * for Android 14's partial access: while the app holds READ_MEDIA_VISUAL_USER_SELECTED and not READ_MEDIA_VIDEO, only
 * the photos and videos that the user selected ({@link #selectByUser}) are served, with all other rows.
 * The app scans on its first start once the storage permission that MainActivity asks for is granted (see
 * ScanLibraryTest.grantRequestedPermissions); its first scan keeps audio longer than 60 s and larger than 100 KB.
 */
public final class MediaStoreStandIn extends ContentProvider {

    public static final int MEDIA_TYPE_AUDIO = 2;
    public static final int MEDIA_TYPE_VIDEO = 3;
    public static final int MEDIA_TYPE_IMAGE = 1;

    private SQLiteDatabase db;

    /** Registers a fresh stand-in with Robolectric for the authority "media" and returns it. */
    public static MediaStoreStandIn install() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " title TEXT, mime_type TEXT, media_type INTEGER DEFAULT 0, duration INTEGER, _size INTEGER,"
                + " date_added INTEGER, date_modified INTEGER, date_taken INTEGER, album TEXT, artist TEXT,"
                + " album_id INTEGER, artist_id INTEGER, width INTEGER, height INTEGER, resolution TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, volume_name TEXT,"
                + " is_music INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0,"
                + " user_selected INTEGER DEFAULT 0)");
        return true;
    }

    /** Adds an audio row for an existing file; returns its content://media/external/audio/media/id URI. */
    public Uri addAudio(File file, String mimeType, long durationMs, String artist, String album) {
        ContentValues values = new ContentValues();
        values.put("duration", durationMs);
        values.put("artist", artist);
        values.put("album", album);
        values.put("is_music", 1);
        return add(file, mimeType, MEDIA_TYPE_AUDIO, values);
    }

    /** Adds a video row for an existing file; returns its content://media/external/video/media/id URI. */
    public Uri addVideo(File file, String mimeType, long durationMs, int width, int height) {
        ContentValues values = new ContentValues();
        values.put("duration", durationMs);
        values.put("width", width);
        values.put("height", height);
        values.put("resolution", width + "x" + height);
        return add(file, mimeType, MEDIA_TYPE_VIDEO, values);
    }

    /** Adds a row of the given media type; the other columns come from the file, then from values (which win). */
    public Uri add(File file, String mimeType, int mediaType, ContentValues values) {
        ContentValues row = new ContentValues();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", dot > 0 ? name.substring(0, dot) : name);
        row.put("mime_type", mimeType);
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        File parent = file.getParentFile();
        if (parent != null) {
            row.put("bucket_id", parent.getAbsolutePath().toLowerCase().hashCode());
            row.put("bucket_display_name", parent.getName());
        }
        row.putAll(values);
        row.put("media_type", mediaType);
        String type = mediaType == MEDIA_TYPE_AUDIO ? "audio" : mediaType == MEDIA_TYPE_VIDEO ? "video" : "images";
        return getContext().getContentResolver().insert(Uri.parse("content://media/external/" + type + "/media"), row);
    }

    /** Marks rows as selected by the user in the system's photo and video picker of partial access. */
    public void selectByUser(Uri... items) {
        for (Uri item : items) {
            db.execSQL("UPDATE files SET user_selected = 1 WHERE _id = ?", new Object[]{ContentUris.parseId(item)});
        }
    }

    private boolean partialAccess() {
        return getContext().checkCallingOrSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED
                && getContext().checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED;
    }

    /** The collection a URI names: the media type that it selects (0 for files), its row id or -1. */
    private static long[] target(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        int type;
        int idAt;
        switch (segments.get(1)) {
            case "audio":
                type = MEDIA_TYPE_AUDIO;
                idAt = 3;
                break;
            case "video":
                type = MEDIA_TYPE_VIDEO;
                idAt = 3;
                break;
            case "images":
                type = MEDIA_TYPE_IMAGE;
                idAt = 3;
                break;
            case "file":
                type = 0;
                idAt = 2;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        long id = segments.size() > idAt ? Long.parseLong(segments.get(idAt)) : -1;
        return new long[]{type, id};
    }

    private String where(Uri uri, String selection) {
        long[] target = target(uri);
        StringBuilder where = new StringBuilder("internal".equals(uri.getPathSegments().get(0))
                ? "volume_name = 'internal'" : "volume_name != 'internal'");
        if (target[0] != 0) {
            where.append(" AND media_type = ").append(target[0]);
        }
        if (target[1] >= 0) {
            where.append(" AND _id = ").append(target[1]);
        }
        if (partialAccess()) {
            where.append(" AND (media_type NOT IN (").append(MEDIA_TYPE_IMAGE).append(", ").append(MEDIA_TYPE_VIDEO).append(") OR user_selected = 1)");
        }
        if (!TextUtils.isEmpty(selection)) {
            where.append(" AND (").append(selection).append(")");
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String limit) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        Cursor cursor = builder.query(db, projection, where(uri, selection), selectionArgs, null, null, sortOrder, limit);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        if (queryArgs == null) {
            queryArgs = Bundle.EMPTY;
        }
        String sortOrder = queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        if (sortOrder == null && queryArgs.containsKey(ContentResolver.QUERY_ARG_SORT_COLUMNS)) {
            sortOrder = ContentResolver.createSqlSortClause(queryArgs);
        }
        String limit = null;
        if (queryArgs.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            limit = queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET, 0) + "," + queryArgs.getInt(ContentResolver.QUERY_ARG_LIMIT);
        }
        return select(uri, projection, queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sortOrder, limit);
    }

    @Override
    public String getType(Uri uri) {
        long[] target = target(uri);
        if (target[1] < 0) {
            return null;
        }
        try (Cursor cursor = db.rawQuery("SELECT mime_type FROM files WHERE _id = ?", new String[]{String.valueOf(target[1])})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long[] target = target(uri);
        ContentValues row = new ContentValues(values);
        if (target[0] != 0 && !row.containsKey("media_type")) {
            row.put("media_type", target[0]);
        }
        if (!row.containsKey("volume_name")) {
            row.put("volume_name", "internal".equals(uri.getPathSegments().get(0)) ? "internal" : "external_primary");
        }
        long id = db.insertOrThrow("files", null, row);
        Uri item = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(item, null);
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("files", values, where(uri, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("files", where(uri, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
