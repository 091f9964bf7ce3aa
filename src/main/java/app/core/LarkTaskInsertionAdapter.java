/*
 * Room insertion adapter for lark_task: createQuery and bind together map one LarkTask onto a
 * seven-column INSERT OR REPLACE, so writing a task again stores its new state instead of failing
 * on a conflict.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevio.v4.gui.model.LarkTask;

/** Writes LarkTask rows; a row with the same identifier is replaced. */
public final class LarkTaskInsertionAdapter extends EntityInsertionAdapter<LarkTask> {
    public final UserDataStore store;

    public LarkTaskInsertionAdapter(UserDataStore store, RoomDatabase database) {
        super(database);
        this.store = store;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `lark_task` (`user_id`,`identifier`,`type`,`reward_coins`,`state`,`progress`,`expiring_date`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Placeholders follow the column list: type, reward coins and state as integers, progress as
     * text and the expiring date as epoch milliseconds, so the expiring date must be set.
     */
    @Override
    protected void bind(SupportSQLiteStatement statement, LarkTask entity) {
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getIdentifier());
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getRewardCoins());
        statement.bindLong(5, entity.getState());
        statement.bindString(6, entity.getProgress());
        statement.bindLong(7, entity.getExpiringDate().getTimeInMillis());
    }
}
