/*
 * Room database implementation backing a single table, subtitle_relation. createOpenHelper wraps a
 * DatabaseSchemaDelegate in a RoomOpenHelper and hands it to the configured SQLite helper factory,
 * so opening and creating the file run through that delegate. The invalidation tracker watches
 * only subtitle_relation. The one dao is created lazily and shared, and clearAllTables empties the
 * table and compacts the file.
 */
package com.tordevio.larkvideo.feature.subtitle.db;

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

import app.core.DatabaseSchemaDelegate;
import app.core.SubtitleRelationDao;

public final class SubtitleDatabase_Impl extends SubtitleDatabase {
    public static final int DB_VERSION = 0;
    public volatile SubtitleRelationDao subtitleRelationDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views, so the tracker follows only
        // the table named in the constructor call.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "subtitle_relation");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The RoomOpenHelper is installed as the SQLite callback below, so every open, create and
        // upgrade of the file is routed through the delegate.
        RoomOpenHelper openHelperConfig = new RoomOpenHelper(databaseConfig, new DatabaseSchemaDelegate(this, 2, 1), "404dd792eb375d4ebada1afc5484c3eb", "3facd6e664527db70398cec48b15fed2");
        Context context = databaseConfig.context;
        // A missing context fails here with IllegalArgumentException, before any helper is built.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfig.name).callback(openHelperConfig).build();
            return databaseConfig.sqliteOpenHelperFactory.create(configuration);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // There are no auto migrations, so Room receives an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `subtitle_relation`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This sits in finally, so it runs even when the delete failed. It writes WAL content
            // back into the main file so the VACUUM can shrink it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If this call was nested in an outer
            // transaction, endTransaction did not close it, so the compaction is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by the schema delegate when the database is opened. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is initialised from it.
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
        HashMap hashMap = new HashMap();
        // The dao is registered with no required type converters.
        hashMap.put(SubtitleRelationDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SubtitleRelationDao subtitleDao() {
        SubtitleRelationDao subtitleRelationDao;
        // After the first creation, callers read the volatile field here without taking the lock.
        if (this.subtitleRelationDao != null) {
            return this.subtitleRelationDao;
        }
        synchronized (this) {
            // The field is checked again under the lock, so two threads that both passed the first
            // check still build only one dao.
            if (this.subtitleRelationDao == null) {
                // Published only once built, so callers on the unlocked path never see a half-built
                // dao.
                this.subtitleRelationDao = new SubtitleRelationDao(this);
            }
            subtitleRelationDao = this.subtitleRelationDao;
        }
        return subtitleRelationDao;
    }
}
