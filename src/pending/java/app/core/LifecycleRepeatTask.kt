package app.core

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LifecycleRepeatTask(
    private val flowA: Lifecycle,
    private val collector: LifecycleState,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Dispatchers.Main.immediate lets a caller already on the main thread continue without
        // being re-dispatched.
        runWithContext(
            Dispatchers.Main.immediate,
            androidx.lifecycle.c(flowA, collector, scope, block, null)
        )
    }
}
