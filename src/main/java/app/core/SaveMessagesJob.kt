package app.core

import android.database.sqlite.SQLiteException
import androidx.room.CoroutinesRoom
import com.tordevio.larkplayer.module.message.data.LPMessage

/**
 * Runs the message DAO task for a list of LPMessages on its database,
 * reporting SQLite errors instead of throwing them.
 */
class SaveMessagesJob(
    private val store: MessageViewHolder,
    private val messages: List<LPMessage>
) {
    suspend fun run() {
        try {
            val dao = store.messageDao
            // Differs from the single-message job only in the task argument 5. The whole list
            // shares one transaction.
            CoroutinesRoom.execute(
                dao.database,
                true,
                TaskRunnable3(5, dao, messages)
            )
        } catch (e: SQLiteException) {
            SystemUtils.reportCaughtException(e)
        }
    }
}
