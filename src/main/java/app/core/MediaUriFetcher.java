/*
 * load reads the Uri's _data column through the content resolver on the calling thread and reports
 * a File for that path or a FileNotFoundException. There is nothing to stop or release, so cancel
 * and cleanup do nothing.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/** Resolves a MediaStore content Uri to the File that its data column names. */
public final class MediaUriFetcher implements AsyncJob {
    public static final String[] PROJECTION = {"_data"};
    public final Uri uri;
    public final Context context;

    public MediaUriFetcher(Uri uri, Context context) {
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getType() {
        return File.class;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    @Override
    public final void load(Priority priority, DataCallback callback) {
        String path = null;
        // A null cursor, no rows, or a null or empty value all leave path empty and end in
        // failure.
        Cursor cursor = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
            } finally {
                // The cursor is closed even when getColumnIndexOrThrow throws because the column
                // is absent; that exception then leaves load.
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
        } else {
            callback.onDataReady(new File(path));
        }
    }
}
