/*
 * Declares the Room database over four entity tables, with PlaylistDialogFactory as its type
 * converter class and three abstract DAO getters that Room implements. The companion holds a
 * converter object, four SchemaMigration values and a volatile INSTANCE slot for one shared
 * database.
 */
package com.tordevio.larkplayer.module.base.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tordevio.larkplayer.module.message.data.LPMessage
import com.tordevio.v4.gui.model.LarkTask
import app.core.AppHelper
import app.core.DebugLog
import app.core.LarkCoin
import app.core.LarkCoinDao
import app.core.MessageDao
import app.core.PlaylistDialogFactory
import app.core.SchemaMigration
import app.core.UserDataStore

/**
 * Room compares the stored schema with this version when it opens the database, so any change to
 * these entities needs the version raised and a matching migration.
 */
@Database(entities = [(LarkCoin::class), (LarkTask::class), (DebugLog::class), (LPMessage::class)], version = 3)
@TypeConverters(PlaylistDialogFactory::class)
abstract class UserDatabase : RoomDatabase() {

    abstract fun getTrackDao(): MessageDao

    abstract fun getLarkTaskDao(): LarkCoinDao

    abstract fun getMessageDao(): UserDataStore

    companion object {
        @JvmField
        val DEFAULT_CONVERTER = AppHelper(27, 0)

        @JvmField
        val MIGRATION_0 = SchemaMigration(0)

        @JvmField
        val MIGRATION_1 = SchemaMigration(1)

        @JvmField
        val MIGRATION_2 = SchemaMigration(2)

        @JvmField
        val MIGRATION_3 = SchemaMigration(3)

        /**
         * The field is volatile, so a write from one thread is seen by the others.
         */
        @Volatile
        @JvmField
        var INSTANCE: UserDatabase? = null
    }
}
