/*
 * A runnable carrying two strings. For kind 0, it hands both strings to each listener still alive
 * in ListenerRegistry2. Otherwise, it reads every subtitle relation stored under the first
 * location and stores it again under the second. All database work runs synchronously on whatever
 * thread calls run.
 */
package app.core

import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as roomQuery
import java.lang.ref.WeakReference

// kind 0 notifies the location listeners, any other kind moves the subtitle relations to the new location
class SubtitleRelationTask(val first: String?, val second: String?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val iterator = ListenerRegistry2.getListeners().iterator()
                while (iterator.hasNext()) {
                    // Registry entries are weak references; listeners already collected read as
                    // null and are skipped.
                    val listener = (iterator.next() as WeakReference<*>).get() as ListenerCallback?
                    listener?.onEvent(first, second)
                }
            }
            else -> {
                // Both strings are required for a move; a null in either throws before any query.
                val firstLowerDecodedUri = first!!
                val secondLowerDecodedUri = second!!
                val dao = SubtitleDatabase.migration.getSubtitleDatabase().subtitleDao()
                // The select against subtitle_relation is built by hand, and the cursor is mapped
                // to entities column by column.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM subtitle_relation WHERE mediaLocation = ?", 1)
                query.bindString(1, firstLowerDecodedUri)
                // Room checks that no suspending transaction is open on this thread before the
                // blocking query runs.
                dao.database.assertNotSuspendingTransaction()
                val cursor = roomQuery(dao.database, query, false, null)
                val tempList = try {
                    val mediaNameIndex = getColumnIndexOrThrow(cursor, "mediaName")
                    val mediaLocationIndex = getColumnIndexOrThrow(cursor, "mediaLocation")
                    val subtitleNameIndex = getColumnIndexOrThrow(cursor, "subtitleName")
                    val subtitleUriIndex = getColumnIndexOrThrow(cursor, "subtitleUriString")
                    val matchTypeIndex = getColumnIndexOrThrow(cursor, "matchType")
                    val matchTimeIndex = getColumnIndexOrThrow(cursor, "matchTime")
                    val selectedIndex = getColumnIndexOrThrow(cursor, "selected")
                    val list = ArrayList<SubtitleRelationEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val mediaName = if (cursor.isNull(mediaNameIndex)) null else cursor.getString(mediaNameIndex)
                        // The two key columns are NOT NULL.
                        val mediaLocation = cursor.getString(mediaLocationIndex)
                        val subtitleName =
                            if (cursor.isNull(subtitleNameIndex)) null else cursor.getString(subtitleNameIndex)
                        val subtitleUri = cursor.getString(subtitleUriIndex)
                        val matchType = cursor.getInt(matchTypeIndex)
                        val entity = SubtitleRelationEntity(mediaName, mediaLocation, subtitleName, subtitleUri, matchType)
                        entity.matchTime = cursor.getLong(matchTimeIndex)
                        // selected is stored as an integer, with nonzero meaning true.
                        entity.selected = cursor.getInt(selectedIndex) != 0
                        list.add(entity)
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                if (tempList.isNotEmpty()) {
                    val destinationList = ArrayList<SubtitleRelationEntity>()
                    // Each row is copied under the new location and its old row deleted, then all
                    // copies are inserted in one call; for example, two relations give two deletes
                    // and one insertAll of two entities.
                    for (entity in tempList) {
                        val moved = entity.copy()
                        moved.mediaLocation = secondLowerDecodedUri
                        destinationList.add(moved)
                        SubtitleDatabase.migration.getSubtitleDatabase().subtitleDao().delete(entity)
                    }
                    SubtitleDatabase.migration.getSubtitleDatabase().subtitleDao().insertAll(destinationList)
                }
            }
        }
    }
}
