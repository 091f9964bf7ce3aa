package app.core

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class LifecycleRepeatTask(
    private val flowA: Lifecycle,
    private val collector: Lifecycle.State,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle runs on Dispatchers.Main.immediate, so a caller already on the main
        // thread continues without being re-dispatched.
        flowA.repeatOnLifecycle(collector, block)
    }
}
