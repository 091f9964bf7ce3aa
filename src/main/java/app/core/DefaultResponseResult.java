package app.core;

import android.content.Context;

import java.io.File;

/**
 * The platform's SQLite open helper behind a ResponseResult. The helper is built on first use; a
 * named database may live in the no-backup directory, so that it is left out of backups.
 */
public final class DefaultResponseResult implements ResponseResult {
    public final Context context;
    public final String name;
    public final DatabaseCallback callback;
    public final boolean useNoBackupDirectory;
    public DatabaseHelper2 helper;

    public DefaultResponseResult(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }

    public final synchronized DatabaseHelper2 getHelper() {
        if (helper == null) {
            String path = name;
            if (name != null && useNoBackupDirectory) {
                path = new File(context.getNoBackupFilesDir(), name).getAbsolutePath();
            }
            helper = new DatabaseHelper2(context, path, new ActionTarget[1], callback);
        }
        return helper;
    }

    @Override
    public SupportDatabase getWritableDatabase() {
        return getHelper().getWritableSupportDatabase();
    }

    @Override
    public synchronized void close() {
        if (helper != null) {
            helper.close();
        }
    }
}
