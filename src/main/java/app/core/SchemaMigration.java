/*
 * Runs four CREATE TABLE IF NOT EXISTS statements in order, for coins, tasks, weekly downloads and
 * messages. Room calls migrate when it opens a database at version kind and needs kind + 1.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves the user database from version kind to kind + 1 by creating the tables that the newer
 * schema has and the older one lacks; tables that exist are left as they are.
 */
public final class SchemaMigration extends Migration {
    public SchemaMigration(int kind) {
        // For example, kind 3 yields the step from version 3 to version 4.
        super(kind, kind + 1);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS turns a statement into a no-op on a table that is already there, even one
        // whose columns differ, so rerunning the step does not fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lark_coin` (`user_id` TEXT NOT NULL, `coins` INTEGER NOT NULL, `initial_date` INTEGER NOT NULL, `expect_sign_date` INTEGER NOT NULL, `start_sign_date` INTEGER NOT NULL, `continue_sign_days` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lark_task` (`user_id` TEXT NOT NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL, `reward_coins` INTEGER NOT NULL, `state` INTEGER NOT NULL, `progress` TEXT NOT NULL, `expiring_date` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_download` (`online_id` TEXT NOT NULL, `download_time` INTEGER NOT NULL, `download_year` INTEGER NOT NULL, `download_week` INTEGER NOT NULL, PRIMARY KEY(`online_id`))");
        // id is the only auto-increment key; the other three tables key on a text column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lp_message` (`user_id` TEXT NOT NULL, `message_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `action` TEXT NOT NULL, `has_read` INTEGER NOT NULL, `arrive_time` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `cover_url` TEXT NOT NULL, `message_ui_type` TEXT NOT NULL)");
    }
}
