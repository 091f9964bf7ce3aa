package app.core

import android.database.sqlite.SQLiteException
import androidx.room.CoroutinesRoom
import com.tordevio.larkplayer.module.message.data.LPMessage

/**
 * Runs the message DAO task for a single LPMessage on its database,
 * reporting SQLite errors instead of throwing them.
 */
class SaveMessageJob(
    private val store: MessageViewHolder,
    private val message: LPMessage
) {
    suspend fun run() {
        try {
            val dao = store.messageDao
            // Runs the DAO task in a transaction on the DAO's own database. An SQLiteException is
            // reported and swallowed, not rethrown.
            CoroutinesRoom.execute(
                dao.database,
                true,
                TaskRunnable3(4, dao, message)
            )
        } catch (e: SQLiteException) {
            SystemUtils.reportCaughtException(e)
        }
    }
}
