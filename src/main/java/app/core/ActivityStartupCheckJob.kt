package app.core

import androidx.activity.ComponentActivity

/**
 * Runs the activity's startup work on a coroutine.
 */
class ActivityStartupCheckJob(
    private val activity: ComponentActivity
) {
    suspend fun run() {
        // Exceptions from the startup work are not caught here.
        ActivityStartup.start(activity)
    }
}
