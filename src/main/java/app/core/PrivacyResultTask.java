package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Runs on the main thread once the privacy folder is set up from a granted tree: keeps the grant
 * across restarts, since the saved uri is used again, and tells the callback that the folder is
 * ready (1000).
 */
public final class PrivacyResultTask implements Runnable {
    public final int kind;
    public final Context context;
    public final Uri uri;
    public final Function1 callback;

    public PrivacyResultTask(int kind, Context context, Uri uri, Function1 callback) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.context.getContentResolver().takePersistableUriPermission(this.uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            SystemUtils.reportLoggedError(this.uri.toString(), "persist", e);
        }
        this.callback.invoke(1000);
    }
}
