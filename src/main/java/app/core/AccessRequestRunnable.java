package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The privacy folder on storage without scoped access: the folder is made under the storage root
 * and used as a plain file; the callback gets 1000 when it is ready and 1001 when it is not.
 */
public final class AccessRequestRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final OneArgFunction callback;

    public AccessRequestRunnable(int kind, Context context, OneArgFunction callback) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        File file = PrivacyFolder.getPrivacyFile();
        file.mkdirs();
        Uri uri = Uri.fromFile(file);
        if (PrivacyFolder.initFromUri(uri, this.context)) {
            PrivacyFolder.savePrivacyUri(uri);
            AppUtils2.sendWatchEvent("watch", "privacy", "request", "success", 0L);
            this.callback.invoke(1000);
        } else {
            AppUtils2.sendWatchEvent("watch", "privacy", "request", "fail", 0L);
            this.callback.invoke(1001);
        }
    }
}
