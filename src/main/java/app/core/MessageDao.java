/*
 * Ties a UserDatabase to one EntityInsertionAdapter that writes LPMessage rows into lp_message. A
 * row that clashes on a unique key is replaced rather than rejected.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevio.larkplayer.module.base.dao.UserDatabase;
import com.tordevio.larkplayer.module.message.data.LPMessage;

/** Room access to the lp_message table. */
public final class MessageDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LPMessage> messageAdapter;

    public MessageDao(UserDatabase userDatabase) {
        this.database = userDatabase;
        this.messageAdapter = new EntityInsertionAdapter<LPMessage>(userDatabase) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) writes a message id of 0 as NULL instead of 0; every other value is
                // stored as bound.
                return "INSERT OR REPLACE INTO `lp_message` (`user_id`,`message_type`,`id`,`title`,`subtitle`,`action`,`has_read`,`arrive_time`,`is_new`,`cover_url`,`message_ui_type`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LPMessage entity) {
                // The indexes follow the column order in the query, and the two boolean flags are
                // stored as 1 or 0.
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getMessageType());
                statement.bindLong(3, entity.getMessageId());
                statement.bindString(4, entity.getTitle());
                statement.bindString(5, entity.getSubtitle());
                statement.bindString(6, entity.getAction());
                statement.bindLong(7, entity.getHasRead() ? 1 : 0);
                statement.bindLong(8, entity.getArrivedTime());
                statement.bindLong(9, entity.isNew() ? 1 : 0);
                statement.bindString(10, entity.getCoverUrl());
                statement.bindString(11, entity.getMessageUiType());
            }
        };
    }
}
