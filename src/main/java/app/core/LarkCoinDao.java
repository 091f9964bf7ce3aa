/*
 * Writes LarkCoin rows to lark_coin through one Room upsertion adapter that pairs an INSERT and an
 * UPDATE statement sharing the same six column bindings. insertLarkCoin runs the upsert inside a
 * transaction, so each call either adds the user's row or rewrites the existing one.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevio.larkplayer.module.base.dao.UserDatabase;

/** Room access to the lark_coin table. */
public final class LarkCoinDao {
    public final RoomDatabase database;
    /**
     * Room's upsertion adapter runs the insert first and falls back to the update when the insert
     * hits a unique-key conflict, so an existing user_id is updated rather than duplicated.
     */
    public final EntityUpsertionAdapter<LarkCoin> coinAdapter;
    /** The DAO's type-converter instance; its calendar conversions are written out where rows are read. */
    public final Object converters = new Object();

    public LarkCoinDao(UserDatabase userDatabase) {
        this.database = userDatabase;
        this.coinAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<LarkCoin>(userDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT INTO `lark_coin` (`user_id`,`coins`,`initial_date`,`expect_sign_date`,`start_sign_date`,`continue_sign_days`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LarkCoin entity) {
                bindCoin(statement, entity);
            }
        }, new EntityDeletionOrUpdateAdapter<LarkCoin>(userDatabase) {
            @Override
            protected String createQuery() {
                return "UPDATE `lark_coin` SET `user_id` = ?,`coins` = ?,`initial_date` = ?,`expect_sign_date` = ?,`start_sign_date` = ?,`continue_sign_days` = ? WHERE `user_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LarkCoin entity) {
                bindCoin(statement, entity);
                // Placeholder 7 is the WHERE key; bindCoin has filled 1 to 6, so the row rewritten
                // is the one whose user_id equals the entity's own.
                statement.bindString(7, entity.userId);
            }
        });
    }

    /**
     * Used by both statements, in their column order: createdTime goes to initial_date,
     * updatedTime to expect_sign_date and lastSyncTime to start_sign_date, each as epoch
     * milliseconds, and pendingCount goes to continue_sign_days; all three calendars must be
     * non-null.
     */
    static void bindCoin(SupportSQLiteStatement statement, LarkCoin entity) {
        statement.bindString(1, entity.userId);
        statement.bindLong(2, entity.coins);
        statement.bindLong(3, entity.createdTime.getTimeInMillis());
        statement.bindLong(4, entity.updatedTime.getTimeInMillis());
        statement.bindLong(5, entity.lastSyncTime.getTimeInMillis());
        statement.bindLong(6, entity.pendingCount);
    }

    public final void insertLarkCoin(LarkCoin larkCoin) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.coinAdapter.upsert(larkCoin);
            // Marks the work for commit; if upsert throws, this is skipped and endTransaction in
            // finally rolls the transaction back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
