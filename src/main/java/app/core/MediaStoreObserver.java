/*
 * Watches a MediaStore URI and, on each change, reads only the newest row by date_added. If that
 * row's path matches a keyword and its date taken differs from its date added, it reschedules the
 * watcher's pending runnable on the main handler 500 ms later. The observer shares lastPath and
 * pendingRunnable with MediaStoreWatcher. Another change for the same path soon after pushes the
 * runnable back again. A row whose date taken is 0 or equals its date added cancels the runnable.
 */
package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class MediaStoreObserver
extends ContentObserver {
    public final MediaStoreWatcher watcher;
    public final Uri uri;

    public MediaStoreObserver(MediaStoreWatcher watcher, Uri uri) {
        // With a null Handler, onChange is not routed through a looper chosen here. Scheduling
        // below goes through AppGlobals.mainHandler instead.
        super(null);
        this.watcher = watcher;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        MediaStoreWatcher watcher = this.watcher;
        // Without a listener there is nothing to notify, so the query is skipped.
        if (watcher.listener == null) return;
        Uri uri = this.uri;
        if (uri == null) return;
        try {
            Cursor cursor;
            ContentResolver contentResolver = AppGlobals.appContext.getContentResolver();
            boolean useQueryArgs = SystemUtils.isAtLeastOreo();
            String[] projection = MediaStoreWatcher.PROJECTION;
            // On Oreo and later, the sort and limit go in a query-args Bundle. Sort direction 1 is
            // descending, and limit 1 with offset 0 returns only the newest row by date_added.
            if (useQueryArgs) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_added"});
                bundle.putInt("android:query-arg-sort-direction", 1);
                bundle.putInt("android:query-arg-limit", 1);
                bundle.putInt("android:query-arg-offset", 0);
                cursor = IntercomNotificationChannels.queryContent(contentResolver, uri, projection, bundle);
            } else {
                // Before Oreo, the descending sort and the limit are written into the sort-order
                // string.
                cursor = contentResolver.query(uri, projection, null, null, "date_added desc limit 1");
            }
            if (cursor == null) return;
            try {
                // An empty result leaves the scheduled runnable unchanged.
                if (cursor.moveToFirst()) {
                    int dataIndex = cursor.getColumnIndex("_data");
                    int dateTakenIndex = cursor.getColumnIndex("datetaken");
                    int dateAddedIndex = cursor.getColumnIndex("date_added");
                    String path = cursor.getString(dataIndex);
                    long dateTaken = cursor.getLong(dateTakenIndex);
                    long dateAdded = cursor.getLong(dateAddedIndex);
                    // An empty path is ignored.
                    if (path.length() > 0) {
                        boolean samePath = TextUtils.equals(watcher.lastPath, path);
                        Runnable runnable = watcher.pendingRunnable;
                        if (samePath) {
                            // Uses the millisecond clock, so the runnable is rescheduled only when
                            // the image was taken less than 3600 ms ago. For example, 1000 ms ago
                            // reschedules and 5000 ms ago does nothing.
                            if (System.currentTimeMillis() - dateTaken < 3600L) {
                                Handler handler = AppGlobals.mainHandler;
                                handler.removeCallbacks(runnable);
                                handler.postDelayed(runnable, 500L);
                            }
                        } else if (dateTaken != 0L && dateTaken != dateAdded * 1000) {
                            if (path.length() >= 2) {
                                String lowerPath = path.toLowerCase(Locale.getDefault());
                                String[] keywords = MediaStoreWatcher.KEYWORDS;
                                // Checks the first 14 entries of KEYWORDS as substrings of the
                                // lowercased path. The first match wins and the loop stops.
                                for (int index = 0; index < 14; index++) {
                                    if (StringsKt.contains(lowerPath, keywords[index], false)) {
                                        Handler handler = AppGlobals.mainHandler;
                                        handler.removeCallbacks(runnable);
                                        // lastPath changes only on a keyword match, so a later
                                        // change for this path takes the same-path branch.
                                        watcher.lastPath = path;
                                        handler.postDelayed(runnable, 500L);
                                        break;
                                    }
                                }
                            }
                        } else {
                            AppGlobals.mainHandler.removeCallbacks(runnable);
                        }
                    }
                }
            }
            catch (Throwable throwable) {
                // Closes the cursor with the failure attached, then rethrows it to the outer
                // catch.
                CoreUtils.closeFinally(cursor, throwable);
                throw throwable;
            }
            CoreUtils.closeFinally(cursor, null);
        }
        catch (Exception exception) {
            // Any failure during the query or the read is printed and swallowed, so the observer
            // keeps receiving changes.
            exception.printStackTrace();
        }
    }
}
