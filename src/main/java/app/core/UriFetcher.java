package app.core;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a local Uri through a ContentResolver; start() closes what was opened. */
public abstract class UriFetcher implements AsyncJob {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public Object data;

    public UriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    public abstract Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void close(Object data) throws IOException;

    @Override
    public final void load(Priority priority, DataCallback callback) {
        try {
            this.data = loadResource(this.uri, this.contentResolver);
            callback.onDataReady(this.data);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        if (this.data != null) {
            try {
                close(this.data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }
}
