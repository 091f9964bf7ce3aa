/*
 * Room database implementation that ties four tables and three lazily built DAO objects to one
 * SupportSQLiteDatabase. createOpenHelper builds the open helper around a DatabaseSchemaDelegate,
 * and onDatabaseOpened stores the open handle and starts the invalidation tracker, which watches
 * the same four tables that clearAllTables empties. Each DAO getter builds its object on first use
 * and returns that same instance afterwards, guarded by this database's monitor.
 */
package com.tordevio.larkplayer.module.base.dao;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.UserRecordDao;
import app.core.MessageDao;
import app.core.UserDataStore;
import app.core.DatabaseSchemaDelegate;
import app.core.LarkCoinDao;

public final class UserDatabase_Impl extends UserDatabase {
    public static final int VERSION = 0;
    /**
     * Each DAO field is written only inside synchronized(this) but is read first without the lock;
     * volatile makes a fully built object visible to threads taking that unlocked path.
     */
    public volatile LarkCoinDao coinDao;
    public volatile UserDataStore taskDao;
    public volatile MessageDao weeklyDownloadDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfig) {
        final RoomOpenHelper openCallback = new RoomOpenHelper(databaseConfig, new DatabaseSchemaDelegate(this, 3, 0), "46b8932d3bc63313273214108d8c6286", "ceba3a7dbfa66aab46338f33a4425b1a");
        final Context context = databaseConfig.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfig.name).callback(openCallback).build();
        // The helper comes from the factory in the DatabaseConfiguration, so that configuration
        // chooses which SQLite implementation backs the database, using its file name and the
        // callback built above.
        return databaseConfig.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap shadowTables = new HashMap(0);
        final HashMap viewTables = new HashMap(0);
        // Observers can watch these four tables; there are no shadow or view tables, so both maps
        // stay empty.
        return new InvalidationTracker(this, shadowTables, viewTables, "lark_coin", "lark_task", "weekly_download", "lp_message");
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        // No automatic migrations are declared, so an empty list is returned whatever specs are
        // passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final void clearAllTables() {
        // Room's check rejects calls from the main thread, since the deletes below do disk I/O.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All four deletes run in one transaction, so either every table is emptied or none
            // is.
            beginTransaction();
            db.execSQL("DELETE FROM `lark_coin`");
            db.execSQL("DELETE FROM `lark_task`");
            db.execSQL("DELETE FROM `weekly_download`");
            db.execSQL("DELETE FROM `lp_message`");
            setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even when a delete throws; if
            // setTransactionSuccessful was not reached, the deletes are rolled back.
            endTransaction();
            // A full WAL checkpoint moves logged changes into the main database file before VACUUM
            // rebuilds it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so it is skipped while a caller's
            // outer transaction is still active.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by the schema delegate when the database is opened. */
    public final void onDatabaseOpened(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap converters = new HashMap();
        // Each DAO class maps to an empty list, so none of them requires a type converter.
        converters.put(LarkCoinDao.class, Collections.emptyList());
        converters.put(UserDataStore.class, Collections.emptyList());
        converters.put(UserRecordDao.class, Collections.emptyList());
        converters.put(MessageDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final LarkCoinDao getLarkTaskDao() {
        // Double-checked: the unlocked read serves later calls, and the second null check under
        // the lock stops two threads from each building a DAO.
        if (coinDao != null) return coinDao;
        synchronized (this) {
            if (coinDao == null) coinDao = new LarkCoinDao(this);
            return coinDao;
        }
    }

    @Override
    public final UserDataStore getMessageDao() {
        // Same lazy single-instance pattern as getLarkTaskDao, here for the UserDataStore.
        if (taskDao != null) return taskDao;
        synchronized (this) {
            if (taskDao == null) taskDao = new UserDataStore(this);
            return taskDao;
        }
    }

    @Override
    public final MessageDao getTrackDao() {
        // Same lazy single-instance pattern, here for the MessageDao.
        if (weeklyDownloadDao != null) return weeklyDownloadDao;
        synchronized (this) {
            if (weeklyDownloadDao == null) weeklyDownloadDao = new MessageDao(this);
            return weeklyDownloadDao;
        }
    }
}
