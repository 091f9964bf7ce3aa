/*
 * Android calls onCorruption with the raw SQLiteDatabase. The handler wraps it through
 * DatabaseHelper2.getWrappedDatabase with the shared databaseRef array and passes the result to
 * the callback, whose default removes the file.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Hands a corrupt database to the open helper's callback. */
public final class DatabaseErrorHandler implements android.database.DatabaseErrorHandler {
    public final DatabaseCallback callback;
    public final ActionTarget[] databaseRef;

    public DatabaseErrorHandler(DatabaseCallback callback, ActionTarget[] databaseRef) {
        this.callback = callback;
        this.databaseRef = databaseRef;
    }

    @Override
    public void onCorruption(SQLiteDatabase database) {
        this.callback.onCorruption(DatabaseHelper2.getWrappedDatabase(this.databaseRef, database));
    }
}
