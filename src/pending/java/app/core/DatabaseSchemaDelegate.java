package app.core;

import com.tordevio.larkplayer.module.base.dao.UserDatabase_Impl;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.core.e16;
import app.core.s95;
import app.core.yf4;

public final class DatabaseSchemaDelegate extends DatabaseCallback {
    // 0 selects the user database, any other value the subtitle database.
    public final int identityHash;
    public final yf4 database;

    public DatabaseSchemaDelegate(yf4 database, int version, int identityHash) {
        super(version, 1);
        this.identityHash = identityHash;
        this.database = database;
    }

    @Override
    public final void onCreate(ActionTarget frameworkSQLiteDatabase)
    {
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                frameworkSQLiteDatabase.execSql("CREATE TABLE IF NOT EXISTS `lark_coin` (`user_id` TEXT NOT NULL, `coins` INTEGER NOT NULL, `initial_date` INTEGER NOT NULL, `expect_sign_date` INTEGER NOT NULL, `start_sign_date` INTEGER NOT NULL, `continue_sign_days` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
                frameworkSQLiteDatabase.execSql("CREATE TABLE IF NOT EXISTS `lark_task` (`user_id` TEXT NOT NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL, `reward_coins` INTEGER NOT NULL, `state` INTEGER NOT NULL, `progress` TEXT NOT NULL, `expiring_date` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
                frameworkSQLiteDatabase.execSql("CREATE TABLE IF NOT EXISTS `weekly_download` (`online_id` TEXT NOT NULL, `download_time` INTEGER NOT NULL, `download_year` INTEGER NOT NULL, `download_week` INTEGER NOT NULL, PRIMARY KEY(`online_id`))");
                frameworkSQLiteDatabase.execSql("CREATE TABLE IF NOT EXISTS `lp_message` (`user_id` TEXT NOT NULL, `message_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `action` TEXT NOT NULL, `has_read` INTEGER NOT NULL, `arrive_time` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `cover_url` TEXT NOT NULL, `message_ui_type` TEXT NOT NULL)");
                frameworkSQLiteDatabase.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkSQLiteDatabase.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46b8932d3bc63313273214108d8c6286')");
                return;
        }
        frameworkSQLiteDatabase.execSql("CREATE TABLE IF NOT EXISTS `subtitle_relation` (`mediaName` TEXT, `mediaLocation` TEXT NOT NULL, `subtitleName` TEXT, `subtitleUriString` TEXT NOT NULL, `matchType` INTEGER NOT NULL, `matchTime` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`mediaLocation`, `subtitleUriString`))");
        frameworkSQLiteDatabase.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkSQLiteDatabase.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '404dd792eb375d4ebada1afc5484c3eb')");
    }

    @Override
    public final void onPreMigrate()
    {
        
    }

    @Override
    public final void onDestructiveMigration(ActionTarget frameworkSQLiteDatabase)
    {
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                yf4 userDatabase = (UserDatabase_Impl) this.database;
                int userVersion = UserDatabase_Impl.VERSION;
                List list2 = userDatabase.g;
                if (list2 != null && list2.size() > 0 )
                {
                    Arrays2.checkCallback(userDatabase.g.get(0));
                    throw null;
                }
                return;
        }
        yf4 subtitleDatabase = (SubtitleDatabase_Impl) this.database;
        int subtitleVersion = SubtitleDatabase_Impl.DB_VERSION;
        List list1 = subtitleDatabase.g;
        if ( list1 != null && list1.size() > 0 )
        {
            Arrays2.checkCallback(subtitleDatabase.g.get(0));
            throw null;
        }
    }

    @Override
    public final void onOpen(ActionTarget frameworkSQLiteDatabase)
    {
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                yf4 userDatabase = (UserDatabase_Impl) this.database;
                int userVersion = UserDatabase_Impl.VERSION;
                userDatabase.a = frameworkSQLiteDatabase;
                ((UserDatabase_Impl) this.database).j(frameworkSQLiteDatabase);
                List list2 = ((UserDatabase_Impl) this.database).g;
                if ( list2 != null && list2.size() > 0 )
                {
                    Arrays2.checkCallback(((UserDatabase_Impl) this.database).g.get(0));
                    throw null;
                }
                return;
        }
        yf4 subtitleDatabase = (SubtitleDatabase_Impl) this.database;
        int subtitleVersion = SubtitleDatabase_Impl.DB_VERSION;
        subtitleDatabase.a = frameworkSQLiteDatabase;
        ((SubtitleDatabase_Impl) this.database).j(frameworkSQLiteDatabase);
        List list1 = ((SubtitleDatabase_Impl) this.database).g;
        if ( list1 != null && list1.size() > 0 )
        {
            Arrays2.checkCallback(((SubtitleDatabase_Impl) this.database).g.get(0));
            throw null;
        }
    }

    @Override
    public final void onPostMigrate(ActionTarget frameworkSQLiteDatabase)
    {
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                e16.v(frameworkSQLiteDatabase);
                return;
        }
        e16.v(frameworkSQLiteDatabase);
    }

    @Override
    public final ValidationResult2 onValidateSchema(ActionTarget frameworkSQLiteDatabase)
    {
        switch (this.identityHash)
        {
            default:
                break;
            case 0:
                final HashMap userTable = new HashMap((int)6);
                userTable.put((String)"user_id", new ColumnInfo2((int)1, (int)1, (String)"user_id", (String)"TEXT", (String)null, (boolean)true));
                userTable.put((String)"coins", new ColumnInfo2((int)0, (int)1, (String)"coins", (String)"INTEGER", (String)null, (boolean)true));
                userTable.put((String)"initial_date", new ColumnInfo2((int)0, (int)1, (String)"initial_date", (String)"INTEGER", (String)null, (boolean)true));
                userTable.put((String)"expect_sign_date", new ColumnInfo2((int)0, (int)1, (String)"expect_sign_date", (String)"INTEGER", (String)null, (boolean)true));
                userTable.put((String)"start_sign_date", new ColumnInfo2((int)0, (int)1, (String)"start_sign_date", (String)"INTEGER", (String)null, (boolean)true));
                userTable.put((String)"continue_sign_days", new ColumnInfo2((int)0, (int)1, (String)"continue_sign_days", (String)"INTEGER", (String)null, (boolean)true));
                final HashSet userForeign = new HashSet((int)0);
                final HashSet userIndex = new HashSet((int)0);
                final s95 userExpected = new s95((String)"lark_coin", userTable, userForeign, userIndex);
                final s95 userFound = s95.a((ActionTarget)frameworkSQLiteDatabase, (String)"lark_coin");
                if (!userExpected.equals(userFound))
                {
                    return new ValidationResult2((boolean)false, (String)new StringBuilder().append((String)"lark_coin(com.tordevio.v4.gui.model.LarkCoin).\n Expected:\n").append(userExpected).append((String)"\n Found:\n").append(userFound).toString());
                }
                
                final HashMap coinTable = new HashMap((int)7);
                coinTable.put((String)"user_id", new ColumnInfo2((int)0, (int)1, (String)"user_id", (String)"TEXT", (String)null, (boolean)true));
                coinTable.put((String)"identifier", new ColumnInfo2((int)1, (int)1, (String)"identifier", (String)"TEXT", (String)null, (boolean)true));
                coinTable.put((String)"type", new ColumnInfo2((int)0, (int)1, (String)"type", (String)"INTEGER", (String)null, (boolean)true));
                coinTable.put((String)"reward_coins", new ColumnInfo2((int)0, (int)1, (String)"reward_coins", (String)"INTEGER", (String)null, (boolean)true));
                coinTable.put((String)"state", new ColumnInfo2((int)0, (int)1, (String)"state", (String)"INTEGER", (String)null, (boolean)true));
                coinTable.put((String)"progress", new ColumnInfo2((int)0, (int)1, (String)"progress", (String)"TEXT", (String)null, (boolean)true));
                coinTable.put((String)"expiring_date", new ColumnInfo2((int)0, (int)1, (String)"expiring_date", (String)"INTEGER", (String)null, (boolean)true));
                final HashSet coinForeign = new HashSet((int)0);
                final HashSet coinIndex = new HashSet((int)0);
                final s95 coinExpected = new s95((String)"lark_task", coinTable, coinForeign, coinIndex);
                final s95 coinFound = s95.a((ActionTarget)frameworkSQLiteDatabase, (String)"lark_task");
                if (!coinExpected.equals(coinFound))
                {
                    return new ValidationResult2((boolean)false, (String)new StringBuilder().append((String)"lark_task(com.tordevio.v4.gui.model.LarkTask).\n Expected:\n").append(coinExpected).append((String)"\n Found:\n").append(coinFound).toString());
                }
                
                final HashMap taskTable = new HashMap((int)4);
                taskTable.put((String)"online_id", new ColumnInfo2((int)1, (int)1, (String)"online_id", (String)"TEXT", (String)null, (boolean)true));
                taskTable.put((String)"download_time", new ColumnInfo2((int)0, (int)1, (String)"download_time", (String)"INTEGER", (String)null, (boolean)true));
                taskTable.put((String)"download_year", new ColumnInfo2((int)0, (int)1, (String)"download_year", (String)"INTEGER", (String)null, (boolean)true));
                taskTable.put((String)"download_week", new ColumnInfo2((int)0, (int)1, (String)"download_week", (String)"INTEGER", (String)null, (boolean)true));
                final HashSet taskForeign = new HashSet((int)0);
                final HashSet taskIndex = new HashSet((int)0);
                final s95 taskExpected = new s95((String)"weekly_download", taskTable, taskForeign, taskIndex);
                final s95 taskFound = s95.a((ActionTarget)frameworkSQLiteDatabase, (String)"weekly_download");
                if (!taskExpected.equals(taskFound))
                {
                    return new ValidationResult2((boolean)false, (String)new StringBuilder().append((String)"weekly_download(com.tordevio.v4.gui.model.WeeklyDownload).\n Expected:\n").append(taskExpected).append((String)"\n Found:\n").append(taskFound).toString());
                }
                
                final HashMap downloadTable = new HashMap((int)11);
                downloadTable.put((String)"user_id", new ColumnInfo2((int)0, (int)1, (String)"user_id", (String)"TEXT", (String)null, (boolean)true));
                downloadTable.put((String)"message_type", new ColumnInfo2((int)0, (int)1, (String)"message_type", (String)"TEXT", (String)null, (boolean)true));
                downloadTable.put((String)"", new ColumnInfo2((int)1, (int)1, (String)"", (String)"INTEGER", (String)null, (boolean)true));
                downloadTable.put((String)"title", new ColumnInfo2((int)0, (int)1, (String)"title", (String)"TEXT", (String)null, (boolean)true));
                downloadTable.put((String)"subtitle", new ColumnInfo2((int)0, (int)1, (String)"subtitle", (String)"TEXT", (String)null, (boolean)true));
                downloadTable.put((String)"action", new ColumnInfo2((int)0, (int)1, (String)"action", (String)"TEXT", (String)null, (boolean)true));
                downloadTable.put((String)"has_read", new ColumnInfo2((int)0, (int)1, (String)"has_read", (String)"INTEGER", (String)null, (boolean)true));
                downloadTable.put((String)"arrive_time", new ColumnInfo2((int)0, (int)1, (String)"arrive_time", (String)"INTEGER", (String)null, (boolean)true));
                downloadTable.put((String)"is_new", new ColumnInfo2((int)0, (int)1, (String)"is_new", (String)"INTEGER", (String)null, (boolean)true));
                downloadTable.put((String)"cover_url", new ColumnInfo2((int)0, (int)1, (String)"cover_url", (String)"TEXT", (String)null, (boolean)true));
                downloadTable.put((String)"message_ui_type", new ColumnInfo2((int)0, (int)1, (String)"message_ui_type", (String)"TEXT", (String)null, (boolean)true));
                final HashSet downloadForeign = new HashSet((int)0);
                final HashSet downloadIndex = new HashSet((int)0);
                final s95 downloadExpected = new s95((String)"lp_message", downloadTable, downloadForeign, downloadIndex);
                final s95 downloadFound = s95.a((ActionTarget)frameworkSQLiteDatabase, (String)"lp_message");
                if (!downloadExpected.equals(downloadFound))
                {
                    return new ValidationResult2((boolean)false, (String)new StringBuilder().append((String)"lp_message(com.tordevio.larkplayer.module.message.data.LPMessage).\n Expected:\n").append(downloadExpected).append((String)"\n Found:\n").append(downloadFound).toString());
                }
                return new ValidationResult2((boolean)true, (String)null);
        }
        final HashMap subtitleTable = new HashMap((int)7);
        subtitleTable.put((String)"mediaName", new ColumnInfo2((int)0, (int)1, (String)"mediaName", (String)"TEXT", (String)null, (boolean)false));
        subtitleTable.put((String)"mediaLocation", new ColumnInfo2((int)1, (int)1, (String)"mediaLocation", (String)"TEXT", (String)null, (boolean)true));
        subtitleTable.put((String)"subtitleName", new ColumnInfo2((int)0, (int)1, (String)"subtitleName", (String)"TEXT", (String)null, (boolean)false));
        subtitleTable.put((String)"subtitleUriString", new ColumnInfo2((int)2, (int)1, (String)"subtitleUriString", (String)"TEXT", (String)null, (boolean)true));
        subtitleTable.put((String)"matchType", new ColumnInfo2((int)0, (int)1, (String)"matchType", (String)"INTEGER", (String)null, (boolean)true));
        subtitleTable.put((String)"matchTime", new ColumnInfo2((int)0, (int)1, (String)"matchTime", (String)"INTEGER", (String)null, (boolean)true));
        subtitleTable.put((String)"selected", new ColumnInfo2((int)0, (int)1, (String)"selected", (String)"INTEGER", (String)null, (boolean)true));
        final HashSet subtitleForeign = new HashSet((int)0);
        final HashSet subtitleIndex = new HashSet((int)0);
        final s95 subtitleExpected = new s95((String)"subtitle_relation", subtitleTable, subtitleForeign, subtitleIndex);
        final s95 subtitleFound = s95.a((ActionTarget)frameworkSQLiteDatabase, (String)"subtitle_relation");
        if (!subtitleExpected.equals(subtitleFound))
        {
            return new ValidationResult2((boolean)false, (String)new StringBuilder().append((String)"subtitle_relation(com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity).\n Expected:\n").append(subtitleExpected).append((String)"\n Found:\n").append(subtitleFound).toString());
        }
        
        return new ValidationResult2((boolean)true, (String)null);
    }
}
