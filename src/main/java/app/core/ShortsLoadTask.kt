package app.core

import com.tordevio.larkvideo.fragment.main.MainShortsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

/**
 * Runs while the shorts page's view lives: each new snapshot of the shorts store after the one
 * already shown reloads the list.
 */
class ShortsLoadTask(private val fragment: MainShortsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScopedFlowHolder.mutex.getInstance().flowHolder.drop(1).collect {
            fragment.loadData()
        }
    }
}
