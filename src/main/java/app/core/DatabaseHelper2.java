/*
 * Adapts SQLiteOpenHelper so that each SQLiteDatabase it opens is wrapped in an ActionTarget and
 * every lifecycle callback is forwarded to a DatabaseCallback. The wrapper is cached in a
 * one-element array, which is shared with the DatabaseErrorHandler built in the constructor.
 * getWritableSupportDatabase opens the database, and when an upgrade or downgrade ran during that
 * open, it closes and opens again. The second open is the one that delivers onOpen to the
 * callback. close clears the cached wrapper.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper2
extends SQLiteOpenHelper {
    public final DatabaseCallback callback;
    /**
     * One-element holder for the current wrapper. The error handler gets the same array, so both
     * see the same wrapper.
     */
    public final ActionTarget[] databaseRef;
    // set while a schema upgrade or downgrade runs
    public boolean migrating;

    public DatabaseHelper2(Context context, String name, ActionTarget[] databaseRef, DatabaseCallback databaseCallback) {
        super(context, name, null, databaseCallback.version, new DatabaseErrorHandler(databaseCallback, databaseRef));
        this.callback = databaseCallback;
        this.databaseRef = databaseRef;
    }

    /**
     * Reuses the cached wrapper only when it wraps this exact SQLiteDatabase instance. When the
     * slot is empty or holds another connection, it builds a new wrapper and stores it.
     */
    public static ActionTarget getWrappedDatabase(ActionTarget[] databaseRef, SQLiteDatabase database) {
        ActionTarget actionTarget = databaseRef[0];
        if (actionTarget == null || actionTarget.database != database) {
            databaseRef[0] = new ActionTarget(database);
        }
        return databaseRef[0];
    }

    public final synchronized SupportDatabase getWritableSupportDatabase() {
        // Reset before opening, because onUpgrade and onDowngrade set it during
        // getWritableDatabase.
        this.migrating = false;
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        if (this.migrating) {
            // After a migration the helper closes and recurses. On the second open the stored
            // version already matches, so no migration runs, migrating stays false, and onOpen
            // reaches the callback.
            this.close();
            return this.getWritableSupportDatabase();
        }
        return DatabaseHelper2.getWrappedDatabase(this.databaseRef, sQLiteDatabase);
    }

    @Override
    public final synchronized void close() {
        super.close();
        // Clearing the slot makes the next open build a new wrapper instead of keeping one around
        // a closed connection.
        this.databaseRef[0] = null;
    }

    @Override
    public final void onConfigure(SQLiteDatabase sQLiteDatabase) {
        // Fills the wrapper slot before the callback runs, because callback.onConfigure takes no
        // database argument.
        DatabaseHelper2.getWrappedDatabase(this.databaseRef, sQLiteDatabase);
        this.callback.onConfigure();
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        ActionTarget database = DatabaseHelper2.getWrappedDatabase(this.databaseRef, sQLiteDatabase);
        this.callback.onCreate(database);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        this.migrating = true;
        ActionTarget database = DatabaseHelper2.getWrappedDatabase(this.databaseRef, sQLiteDatabase);
        this.callback.onDowngrade(database, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SQLiteDatabase sQLiteDatabase) {
        // Skipped while migrating, because this connection is about to be closed and reopened. The
        // callback's onOpen then runs on the reopened connection instead.
        if (this.migrating) return;
        ActionTarget database = DatabaseHelper2.getWrappedDatabase(this.databaseRef, sQLiteDatabase);
        this.callback.onOpen(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        this.migrating = true;
        ActionTarget database = DatabaseHelper2.getWrappedDatabase(this.databaseRef, sQLiteDatabase);
        this.callback.onUpgrade(database, oldVersion, newVersion);
    }
}
