/*
 * Room open-helper delegate shared by two databases. A selector fixed at construction makes each
 * hook act either on the user database (lark_coin, lark_task, weekly_download, lp_message) or on
 * the subtitle database (subtitle_relation). Room's open helper drives the hooks: createAllTables
 * then onCreate for a new file, onPreMigrate, onValidateSchema and onPostMigrate around
 * migrations, dropAllTables for a destructive migration, and onOpen once ready. Every branch casts
 * database to the matching generated class, so the selector and the database passed in must agree.
 */
package app.core;

import com.tordevio.larkplayer.module.base.dao.UserDatabase_Impl;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    // 0 selects the user database, any other value the subtitle database.
    public final int identityHash;
    /**
     * Cast to UserDatabase_Impl when the selector is 0 and to SubtitleDatabase_Impl otherwise, to
     * reach its callback list and its opened hook.
     */
    public final RoomDatabase database;

    /**
     * version goes to Room's delegate; the third argument is only stored as the branch selector
     * that every hook switches on.
     */
    public DatabaseSchemaDelegate(RoomDatabase database, int version, int identityHash) {
        super(version);
        this.identityHash = identityHash;
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase)
    {
        // Case 0 builds the four user tables and returns; every other selector value breaks out of
        // the switch and runs the subtitle statements after it.
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                // IF NOT EXISTS lets each statement run against a file where that table already
                // exists without failing.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lark_coin` (`user_id` TEXT NOT NULL, `coins` INTEGER NOT NULL, `initial_date` INTEGER NOT NULL, `expect_sign_date` INTEGER NOT NULL, `start_sign_date` INTEGER NOT NULL, `continue_sign_days` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lark_task` (`user_id` TEXT NOT NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL, `reward_coins` INTEGER NOT NULL, `state` INTEGER NOT NULL, `progress` TEXT NOT NULL, `expiring_date` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `weekly_download` (`online_id` TEXT NOT NULL, `download_time` INTEGER NOT NULL, `download_year` INTEGER NOT NULL, `download_week` INTEGER NOT NULL, PRIMARY KEY(`online_id`))");
                // id is declared INTEGER PRIMARY KEY AUTOINCREMENT, so an insert can leave it for
                // SQLite to assign while every other column must be supplied.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lp_message` (`user_id` TEXT NOT NULL, `message_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `action` TEXT NOT NULL, `has_read` INTEGER NOT NULL, `arrive_time` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `cover_url` TEXT NOT NULL, `message_ui_type` TEXT NOT NULL)");
                // room_master_table keeps the schema identity string that Room compares on later
                // opens to spot a schema change; INSERT OR REPLACE under the fixed id keeps a
                // single row.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46b8932d3bc63313273214108d8c6286')");
                return;
        }
        // The key spans mediaLocation and subtitleUriString together, so one media location can be
        // linked to several subtitles but each pair appears at most once.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `subtitle_relation` (`mediaName` TEXT, `mediaLocation` TEXT NOT NULL, `subtitleName` TEXT, `subtitleUriString` TEXT NOT NULL, `matchType` INTEGER NOT NULL, `matchTime` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`mediaLocation`, `subtitleUriString`))");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The subtitle database records its own identity string, separate from the user
        // database's, because each schema is checked on its own.
        frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '404dd792eb375d4ebada1afc5484c3eb')");
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase)
    {
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase)
    {
        // Drops only the selected database's tables and then reports the destructive migration to
        // that database's callbacks with event 2.
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `lark_coin`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `lark_task`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `weekly_download`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `lp_message`");
                // Callbacks run after the drops, so they see the tables already gone.
                runCallbacks(((UserDatabase_Impl) this.database).getCallbacks(), frameworkSQLiteDatabase, 2);
                return;
        }
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `subtitle_relation`");
        runCallbacks(((SubtitleDatabase_Impl) this.database).getCallbacks(), frameworkSQLiteDatabase, 2);
    }

    /** Runs each callback's onCreate (0), onOpen (1) or onDestructiveMigration (2). */
    public static void runCallbacks(List<? extends RoomDatabase.Callback> callbacks, SupportSQLiteDatabase db, int event)
    {
        // A null list is treated as having no callbacks.
        if (callbacks == null) {
            return;
        }
        for (RoomDatabase.Callback callback : callbacks) {
            if (event == 0) {
                callback.onCreate(db);
            } else if (event == 1) {
                callback.onOpen(db);
            } else {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase)
    {
        // Passes event 0 to the selected database's callbacks; Room's helper calls this after
        // createAllTables has built the tables.
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                runCallbacks(((UserDatabase_Impl) this.database).getCallbacks(), frameworkSQLiteDatabase, 0);
                return;
        }
        runCallbacks(((SubtitleDatabase_Impl) this.database).getCallbacks(), frameworkSQLiteDatabase, 0);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase)
    {
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                ((UserDatabase_Impl) this.database).onDatabaseOpened(frameworkSQLiteDatabase);
                runCallbacks(((UserDatabase_Impl) this.database).getCallbacks(), frameworkSQLiteDatabase, 1);
                return;
        }
        ((SubtitleDatabase_Impl) this.database).onDatabaseOpened(frameworkSQLiteDatabase);
        runCallbacks(((SubtitleDatabase_Impl) this.database).getCallbacks(), frameworkSQLiteDatabase, 1);
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase)
    {
        // Both branches drop the FTS sync triggers in the same way before migrations run; the
        // switch only mirrors the per-database layout of the other hooks.
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
                return;
        }
        DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase)
    {
        // Case 0 checks the four user tables in order and returns on the first mismatch; other
        // selectors check only subtitle_relation further down. A true result with a null message
        // means every checked table matched.
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                // Each Column gives name, SQL type, a not-null flag and a primary-key position,
                // where 0 means not part of the key; here user_id is key column 1 of lark_coin,
                // matching PRIMARY KEY(user_id) in createAllTables.
                final HashMap userTable = new HashMap((int)6);
                userTable.put((String)"user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
                userTable.put((String)"coins", new TableInfo.Column("coins", "INTEGER", true, 0, null, 1));
                userTable.put((String)"initial_date", new TableInfo.Column("initial_date", "INTEGER", true, 0, null, 1));
                userTable.put((String)"expect_sign_date", new TableInfo.Column("expect_sign_date", "INTEGER", true, 0, null, 1));
                userTable.put((String)"start_sign_date", new TableInfo.Column("start_sign_date", "INTEGER", true, 0, null, 1));
                userTable.put((String)"continue_sign_days", new TableInfo.Column("continue_sign_days", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, so empty sets take part in the
                // comparison.
                final HashSet userForeign = new HashSet((int)0);
                final HashSet userIndex = new HashSet((int)0);
                final TableInfo userExpected = new TableInfo((String)"lark_coin", userTable, userForeign, userIndex);
                // TableInfo.read builds the same kind of description from the live file; equals
                // compares columns, foreign keys and indices, so any drift from createAllTables
                // fails validation.
                final TableInfo userFound = TableInfo.read((SupportSQLiteDatabase)frameworkSQLiteDatabase, (String)"lark_coin");
                if (!userExpected.equals(userFound))
                {
                    // The failure message names the table and its entity class and prints the
                    // expected and found descriptions, so the mismatch can be read off directly.
                    return new RoomOpenHelper.ValidationResult((boolean)false, (String)new StringBuilder().append((String)"lark_coin(com.tordevio.v4.gui.model.LarkCoin).\n Expected:\n").append(userExpected).append((String)"\n Found:\n").append(userFound).toString());
                }
                
                // The map named coinTable describes lark_task; its key column is identifier rather
                // than user_id, matching PRIMARY KEY(identifier) in createAllTables.
                final HashMap coinTable = new HashMap((int)7);
                coinTable.put((String)"user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                coinTable.put((String)"identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, 1));
                coinTable.put((String)"type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                coinTable.put((String)"reward_coins", new TableInfo.Column("reward_coins", "INTEGER", true, 0, null, 1));
                coinTable.put((String)"state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                coinTable.put((String)"progress", new TableInfo.Column("progress", "TEXT", true, 0, null, 1));
                coinTable.put((String)"expiring_date", new TableInfo.Column("expiring_date", "INTEGER", true, 0, null, 1));
                final HashSet coinForeign = new HashSet((int)0);
                final HashSet coinIndex = new HashSet((int)0);
                final TableInfo coinExpected = new TableInfo((String)"lark_task", coinTable, coinForeign, coinIndex);
                final TableInfo coinFound = TableInfo.read((SupportSQLiteDatabase)frameworkSQLiteDatabase, (String)"lark_task");
                if (!coinExpected.equals(coinFound))
                {
                    return new RoomOpenHelper.ValidationResult((boolean)false, (String)new StringBuilder().append((String)"lark_task(com.tordevio.v4.gui.model.LarkTask).\n Expected:\n").append(coinExpected).append((String)"\n Found:\n").append(coinFound).toString());
                }
                
                // taskTable describes weekly_download, keyed by online_id alone.
                final HashMap taskTable = new HashMap((int)4);
                taskTable.put((String)"online_id", new TableInfo.Column("online_id", "TEXT", true, 1, null, 1));
                taskTable.put((String)"download_time", new TableInfo.Column("download_time", "INTEGER", true, 0, null, 1));
                taskTable.put((String)"download_year", new TableInfo.Column("download_year", "INTEGER", true, 0, null, 1));
                taskTable.put((String)"download_week", new TableInfo.Column("download_week", "INTEGER", true, 0, null, 1));
                final HashSet taskForeign = new HashSet((int)0);
                final HashSet taskIndex = new HashSet((int)0);
                final TableInfo taskExpected = new TableInfo((String)"weekly_download", taskTable, taskForeign, taskIndex);
                final TableInfo taskFound = TableInfo.read((SupportSQLiteDatabase)frameworkSQLiteDatabase, (String)"weekly_download");
                if (!taskExpected.equals(taskFound))
                {
                    return new RoomOpenHelper.ValidationResult((boolean)false, (String)new StringBuilder().append((String)"weekly_download(com.tordevio.v4.gui.model.WeeklyDownload).\n Expected:\n").append(taskExpected).append((String)"\n Found:\n").append(taskFound).toString());
                }
                
                // downloadTable describes lp_message; id is key column 1, matching its
                // AUTOINCREMENT definition, and all eleven columns are not-null.
                final HashMap downloadTable = new HashMap((int)11);
                downloadTable.put((String)"user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                downloadTable.put((String)"message_type", new TableInfo.Column("message_type", "TEXT", true, 0, null, 1));
                downloadTable.put((String)"id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                downloadTable.put((String)"title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                downloadTable.put((String)"subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
                downloadTable.put((String)"action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
                downloadTable.put((String)"has_read", new TableInfo.Column("has_read", "INTEGER", true, 0, null, 1));
                downloadTable.put((String)"arrive_time", new TableInfo.Column("arrive_time", "INTEGER", true, 0, null, 1));
                downloadTable.put((String)"is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
                downloadTable.put((String)"cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, 1));
                downloadTable.put((String)"message_ui_type", new TableInfo.Column("message_ui_type", "TEXT", true, 0, null, 1));
                final HashSet downloadForeign = new HashSet((int)0);
                final HashSet downloadIndex = new HashSet((int)0);
                final TableInfo downloadExpected = new TableInfo((String)"lp_message", downloadTable, downloadForeign, downloadIndex);
                final TableInfo downloadFound = TableInfo.read((SupportSQLiteDatabase)frameworkSQLiteDatabase, (String)"lp_message");
                if (!downloadExpected.equals(downloadFound))
                {
                    return new RoomOpenHelper.ValidationResult((boolean)false, (String)new StringBuilder().append((String)"lp_message(com.tordevio.larkplayer.module.message.data.LPMessage).\n Expected:\n").append(downloadExpected).append((String)"\n Found:\n").append(downloadFound).toString());
                }
                // Reached only when all four user tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult((boolean)true, (String)null);
        }
        // mediaName and subtitleName are the only nullable columns here, and the key positions 1
        // and 2 record the composite key order: mediaLocation first, then subtitleUriString.
        final HashMap subtitleTable = new HashMap((int)7);
        subtitleTable.put((String)"mediaName", new TableInfo.Column("mediaName", "TEXT", false, 0, null, 1));
        subtitleTable.put((String)"mediaLocation", new TableInfo.Column("mediaLocation", "TEXT", true, 1, null, 1));
        subtitleTable.put((String)"subtitleName", new TableInfo.Column("subtitleName", "TEXT", false, 0, null, 1));
        subtitleTable.put((String)"subtitleUriString", new TableInfo.Column("subtitleUriString", "TEXT", true, 2, null, 1));
        subtitleTable.put((String)"matchType", new TableInfo.Column("matchType", "INTEGER", true, 0, null, 1));
        subtitleTable.put((String)"matchTime", new TableInfo.Column("matchTime", "INTEGER", true, 0, null, 1));
        subtitleTable.put((String)"selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet subtitleForeign = new HashSet((int)0);
        final HashSet subtitleIndex = new HashSet((int)0);
        final TableInfo subtitleExpected = new TableInfo((String)"subtitle_relation", subtitleTable, subtitleForeign, subtitleIndex);
        final TableInfo subtitleFound = TableInfo.read((SupportSQLiteDatabase)frameworkSQLiteDatabase, (String)"subtitle_relation");
        if (!subtitleExpected.equals(subtitleFound))
        {
            return new RoomOpenHelper.ValidationResult((boolean)false, (String)new StringBuilder().append((String)"subtitle_relation(com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity).\n Expected:\n").append(subtitleExpected).append((String)"\n Found:\n").append(subtitleFound).toString());
        }
        
        // Reached only when subtitle_relation matched.
        return new RoomOpenHelper.ValidationResult((boolean)true, (String)null);
    }
}
