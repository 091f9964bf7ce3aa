/*
 * Room database for the subtitle_relation table at schema version 2, with access through
 * subtitleDao. The companion keeps a volatile instance slot plus migration and callback objects,
 * and getDatabase hands construction to migration.
 */
package com.tordevio.larkvideo.feature.subtitle.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.core.MigrationCallback
import app.core.PlaylistDialogFactory
import app.core.ServiceProvider2
import app.core.SubtitleRelationDao

@Database(entities = [SubtitleRelationEntity::class], version = 2)
@TypeConverters(PlaylistDialogFactory::class)
abstract class SubtitleDatabase : RoomDatabase() {
    abstract fun subtitleDao(): SubtitleRelationDao

    companion object {
        @JvmField
        @Volatile
        var instance: SubtitleDatabase? = null

        @JvmField
        val migration = ServiceProvider2(9, 0)

        @JvmField
        val callback = MigrationCallback()

        /** The one database of the process, built on first use. */
        fun getDatabase(): SubtitleDatabase = migration.getSubtitleDatabase()
    }
}
