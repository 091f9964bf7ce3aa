/*
 * Room migration from schema version 1 to 2 that hands the database to MigrationOneToTwo; a null
 * database throws a NullPointerException naming the parameter.
 */
package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


public final class MigrationCallback extends Migration {
    public final OneArgFunction migration;

    public MigrationCallback() {
        super(1, 2);
        this.migration = MigrationOneToTwo.INSTANCE;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        if (database != null) {
            this.migration.invoke(database);
        } else {
            Intrinsics.throwParameterIsNullNPE("database");
            throw null;
        }
    }
}
