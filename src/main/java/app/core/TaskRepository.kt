package app.core

import androidx.room.withTransaction
import com.tordevio.v4.gui.model.LarkTask

/**
 * Keeps the user's tasks in lark_task. A completed task is written with its current state, so a
 * later read of the same identifier sees it.
 */
class TaskRepository(@JvmField val taskDao: UserDataStore) {

    suspend fun submitTaskCompletion(larkTask: LarkTask) = saveTask(larkTask)

    suspend fun queueTaskCompletion(larkTask: LarkTask) = saveTask(larkTask)

    private suspend fun saveTask(larkTask: LarkTask) {
        taskDao.database.withTransaction { taskDao.dao.insert(larkTask) }
    }
}
