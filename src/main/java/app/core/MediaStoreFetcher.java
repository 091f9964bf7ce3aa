/*
 * Builds a second AsyncJob for one MediaStore Uri and passes every call on to it. load asks
 * fileLoader or uriLoader for load data, keeps the job from it in delegate, then starts that job
 * or cancels it. cleanup and cancel forward to whatever delegate holds, so before load has built a
 * job only the cancel flag changes. isCancelled and delegate are volatile, so a write made by load
 * or by cancel on one thread is seen by the other.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Loads a MediaStore Uri on API 29 and up: through its file path under legacy external storage,
 * otherwise through the Uri itself (the original one when media locations may be read).
 */
public final class MediaStoreFetcher implements AsyncJob {
    /**
     * Only the _data column is asked for; queryForFilePath reads it as the file path.
     */
    public static final String[] PROJECTION = {"_data"};
    public final Context context;
    public final ModelLoader2 fileLoader;
    public final ModelLoader2 uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final com.bumptech.glide.load.Options options;
    public final Class dataClass;
    public volatile boolean isCancelled;
    public volatile AsyncJob delegate;

    public MediaStoreFetcher(Context context, ModelLoader2 fileLoader, ModelLoader2 uriLoader, Uri uri, int width, int height, com.bumptech.glide.load.Options options, Class dataClass) {
        // The application context is kept rather than the context passed in, so the fetcher does
        // not hold on to a shorter-lived one such as an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public final void load(Priority priority, DataCallback callback) {
        try {
            AsyncJob local = buildDelegateFetcher();
            // A null job means the chosen loader gave no load data for this model.
            if (local == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                return;
            }
            // delegate is published before the flag is read. A cancel that ran earlier saw no
            // delegate but set the flag, so the check below cancels the new job instead of loading
            // it. A cancel that runs later reaches delegate directly.
            this.delegate = local;
            if (this.isCancelled) {
                cancel();
            } else {
                local.load(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    public final AsyncJob buildDelegateFetcher() throws FileNotFoundException {
        RequestHolder data;
        // Under legacy external storage the entry's file path is loaded; otherwise the content Uri
        // is.
        if (Environment.isExternalStorageLegacy()) {
            data = this.fileLoader.buildLoadData(queryForFilePath(this.uri), this.width, this.height, this.options);
        } else {
            boolean granted = this.context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
            // With ACCESS_MEDIA_LOCATION granted, setRequireOriginal asks for the original
            // content; without it the plain Uri is used.
            Uri target = granted ? MediaStore.setRequireOriginal(this.uri) : this.uri;
            data = this.uriLoader.buildLoadData(target, this.width, this.height, this.options);
        }
        // The job to run is held in the load data's callback field.
        return data != null ? data.callback : null;
    }

    public final File queryForFilePath(Uri uri) throws FileNotFoundException {
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(uri, PROJECTION, null, null, null);
            // A null cursor and an empty result both count as a missing entry.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        } finally {
            // The cursor is closed whether the path was returned or one of the exceptions above
            // was thrown.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final void cleanup() {
        AsyncJob local = this.delegate;
        if (local != null) {
            local.cleanup();
        }
    }

    @Override
    public final void cancel() {
        // The flag is set before delegate is read, so a load that has not yet published its job
        // still sees the cancel.
        this.isCancelled = true;
        AsyncJob local = this.delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public final Class getType() {
        return this.dataClass;
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }
}
