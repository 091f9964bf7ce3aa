package app.core;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

/**
 * Runs a content query for a uri and gives back its cursor, or null.
 */
public interface QueryClient {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs, CancellationSignal signal);
}
