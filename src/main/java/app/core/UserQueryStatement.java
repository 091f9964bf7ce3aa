package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared statement of the lark_task DAO, scoped to one user: removes that user's task rows.
 * The user id is bound as the first argument.
 */
public final class UserQueryStatement extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public UserQueryStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM lark_task WHERE user_id = ?";
    }
}
