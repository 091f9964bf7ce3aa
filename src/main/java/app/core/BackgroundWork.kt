package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that Analytics3.launchCoroutine runs on the IO dispatcher. The first commit holds no
 * body for it, so it does no work.
 */
class BackgroundWork(val arity: Int, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
