/*
 * Room data access for subtitle_relation, built from an insertion adapter, two keyed adapters for
 * delete and update, and a shared statement. Each write method first asserts it is not inside a
 * suspending transaction. It then opens a transaction, runs its adapter and marks success, with
 * endTransaction in finally, so a throw anywhere rolls the whole call back.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;

import java.util.List;

/**
 * Data access of the subtitle_relation table: rows are keyed by mediaLocation and
 * subtitleUriString, and an insert replaces the row with the same key.
 */
public final class SubtitleRelationDao {
    public final RoomDatabase database;
    /**
     * Binds the seven columns in the order of the column list: names and locations as text,
     * matchType and matchTime as integers, and selected as 1 or 0.
     */
    public final EntityInsertionAdapter<SubtitleRelationEntity> insertionAdapter;
    /**
     * Finds the row by mediaLocation and subtitleUriString alone; no other field of the entity is
     * read.
     */
    public final EntityDeletionOrUpdateAdapter<SubtitleRelationEntity> deletionAdapter;
    /**
     * The WHERE clause uses the entity's own mediaLocation and subtitleUriString, so the key
     * columns are rewritten with their current values and only the other fields change.
     */
    public final EntityDeletionOrUpdateAdapter<SubtitleRelationEntity> updateAdapter;
    /** Clears the selected flag of every subtitle of one media location. */
    public final SharedSQLiteStatement resetStatement;

    public SubtitleRelationDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SubtitleRelationEntity>(database) {
            @Override
            protected String createQuery() {
                // A replace writes every column from the new entity, so a stale selected or
                // matchTime in the list overwrites the stored value.
                return "INSERT OR REPLACE INTO `subtitle_relation` (`mediaName`,`mediaLocation`,`subtitleName`,`subtitleUriString`,`matchType`,`selected`,`matchTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SubtitleRelationEntity entity) {
                bindString(statement, 1, entity.getMediaName());
                bindString(statement, 2, entity.getMediaLocation());
                bindString(statement, 3, entity.getSubtitleName());
                bindString(statement, 4, entity.getSubtitleUriString());
                statement.bindLong(5, entity.getMatchType());
                // SQLite has no boolean type, so selected is stored as 1 or 0.
                statement.bindLong(6, entity.getSelected() ? 1 : 0);
                statement.bindLong(7, entity.getMatchTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SubtitleRelationEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `subtitle_relation` WHERE `mediaLocation` = ? AND `subtitleUriString` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SubtitleRelationEntity entity) {
                bindString(statement, 1, entity.getMediaLocation());
                bindString(statement, 2, entity.getSubtitleUriString());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SubtitleRelationEntity>(database) {
            @Override
            protected String createQuery() {
                // OR ABORT stops this statement if a constraint conflict occurs.
                return "UPDATE OR ABORT `subtitle_relation` SET `mediaName` = ?,`mediaLocation` = ?,`subtitleName` = ?,`subtitleUriString` = ?,`matchType` = ?,`selected` = ?,`matchTime` = ? WHERE `mediaLocation` = ? AND `subtitleUriString` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SubtitleRelationEntity entity) {
                bindString(statement, 1, entity.getMediaName());
                bindString(statement, 2, entity.getMediaLocation());
                bindString(statement, 3, entity.getSubtitleName());
                bindString(statement, 4, entity.getSubtitleUriString());
                statement.bindLong(5, entity.getMatchType());
                statement.bindLong(6, entity.getSelected() ? 1 : 0);
                statement.bindLong(7, entity.getMatchTime());
                // Indices 8 and 9 fill the WHERE clause with the same key values bound at 2 and 4.
                bindString(statement, 8, entity.getMediaLocation());
                bindString(statement, 9, entity.getSubtitleUriString());
            }
        };
        // The statement is compiled once and reused; a caller binds the media location at index 1
        // between acquire and release.
        this.resetStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "UPDATE subtitle_relation SET selected = 0 WHERE mediaLocation = ?";
            }
        };
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        // Null strings go through bindNull, so a nullable field is stored as SQL NULL.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void insertAll(List<SubtitleRelationEntity> entities) {
        // Throws if this blocking call is made while the thread is inside a suspending Room
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All entities go in under one transaction, so a failure part way through leaves none
            // of them stored.
            insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls the work back.
            database.endTransaction();
        }
    }

    public void delete(SubtitleRelationEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(List<SubtitleRelationEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each entity is deleted by its key, and the list is removed as one unit; an empty
            // list commits with no change.
            deletionAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(SubtitleRelationEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An entity whose key matches no row changes nothing and raises no error.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
