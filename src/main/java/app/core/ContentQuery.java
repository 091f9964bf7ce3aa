package app.core;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

/** Queries one content provider through a client that close releases. */
public interface ContentQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs, CancellationSignal signal);

    void close();
}
