/*
 * Adapts an Android SQLiteDatabase to the SupportDatabase interface, mostly by passing each call
 * straight through to the wrapped database. Queries are the exception: parameter binding is moved
 * into a cursor factory so that the DatabaseQuery binds its own values to the compiled query.
 * Transaction calls keep SQLiteDatabase's usual begin, setTransactionSuccessful, end order.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/** A SupportDatabase over an open SQLiteDatabase. */
public final class ActionTarget implements SupportDatabase {
    /**
     * Shared with whoever created it; every method here acts on this same open database.
     */
    public final SQLiteDatabase database;

    public ActionTarget(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void clearCaches() {
        // SQLiteDatabase keeps no caches that could be cleared from here
    }

    @Override
    public Cursor query(final DatabaseQuery query) {
        // No selection arguments are passed because the factory binds them itself. Before the
        // cursor is built, query.bindTo writes its values into the compiled SQLiteQuery through
        // SqliteProgramBinder.
        return database.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new SqliteProgramBinder(sqliteQuery));
            return new android.database.sqlite.SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), new String[0], null);
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public List getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void setVersion(int version) {
        database.setVersion(version);
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public PlaybackItem compileStatement(String sql) {
        // The compiled statement is wrapped so that callers see the PlaybackItem type.
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public void close() {
        // Closes the wrapped database itself.
        database.close();
    }
}
