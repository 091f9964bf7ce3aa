package app.core

import com.tordevio.v4.gui.model.LarkTask

suspend fun TaskLauncher(taskRepository: TaskRepository, task: LarkTask) {
    // Stores the task in one transaction of the repository's own database.
    taskRepository.submitTaskCompletion(task)
}
