package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Comparator;
import java.util.List;

/**
 * Shared helpers that many classes call, and the base of several small helper classes.
 */
public abstract class AtomicHelper {
    protected AtomicHelper() {
    }

    /** The filter that the application registers receivers with: it is handed on as it is. */
    public static IntentFilter adjustFilter(IntentFilter filter) {
        return filter;
    }

    public static void sortList(List list, Comparator comparator) {
        ListSorter.sort(list, comparator);
    }

    /** The intent that an intent URI names, or null when it is empty, malformed or nothing handles it. */
    public static Intent resolveIntent(Activity activity, String intentUri) {
        if (TextUtils.isEmpty(intentUri)) {
            return null;
        }
        try {
            Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
            return intent.resolveActivity(activity.getPackageManager()) != null ? intent : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A shared content URI as a file URI when the media store knows its file; otherwise the URI as given. */
    public static Uri resolveUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        return Uri.fromFile(new File(path));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return uri;
    }
}
