package app.core

import com.tordevio.v4.gui.model.LarkTask

suspend fun TaskLauncher(fragment: TaskHost, task: LarkTask) {
    // Passes the task to UserDataAction, which runs against the repository's own database.
    DialogHolder.runWithDatabase(
        fragment.taskRepository.database,
        UserDataAction(
            fragment.taskRepository,
            task,
            1
        )
    )
}
