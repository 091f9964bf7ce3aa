package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/** What an open helper does as its database is configured, created, migrated, opened or found corrupt. */
public abstract class DatabaseCallback {
    public final int version;

    public DatabaseCallback(int version) {
        this.version = version;
    }

    public void onConfigure() {
    }

    public abstract void onCreate(ActionTarget database);

    public void onDowngrade(ActionTarget database, int oldVersion, int newVersion) {
        throw new android.database.sqlite.SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(ActionTarget database) {
    }

    public abstract void onUpgrade(ActionTarget database, int oldVersion, int newVersion);

    /** A corrupt database file is removed, so that it is created again on the next open. */
    public void onCorruption(ActionTarget database) {
        String path = database.getPath();
        try {
            database.close();
        } catch (RuntimeException ignored) {
            // the file is removed either way
        }
        if (path != null && !":memory:".equals(path)) {
            SQLiteDatabase.deleteDatabase(new File(path));
        }
    }
}
