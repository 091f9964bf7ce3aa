package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;

/** The subtitle database's step from version 1 to 2: adds the column that marks the chosen subtitle. */
public final class MigrationOneToTwo implements OneArgFunction {
    public static final MigrationOneToTwo INSTANCE = new MigrationOneToTwo();

    @Override
    public final Object invoke(Object arg) {
        ((SupportSQLiteDatabase) arg).execSQL("ALTER TABLE `subtitle_relation` ADD COLUMN `selected` INTEGER NOT NULL DEFAULT 0");
        return Unit.INSTANCE;
    }
}
