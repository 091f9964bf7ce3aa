/*
 * Builds a shuffled play order that keeps the current item first, and tracks the play position.
 * refreshQueue cancels any running rebuild and hands the work to PlaylistRefresher.
 * buildShuffledQueue copies the relay's pending items, shuffles every item except the current one,
 * and puts the current item back at index 0.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import java.util.Collections
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayQueueShuffler(@JvmField val slidingQueueHelper: PlaybackEventRelay) {
    @JvmField
    val random = Random()

    @JvmField
    var currentIndex = -1

    @JvmField
    var positionChanged = false

    @JvmField
    var pendingJob: Job? = null

    fun setCurrentIndex(currentIndex: Int) {
        // Negative input is clamped, so -3 becomes 0. The flag is set before the relay flushes its
        // pending messages.
        this.currentIndex = 0.coerceAtLeast(currentIndex)
        positionChanged = true
        slidingQueueHelper.flushPendingMessages()
    }

    /**
     * Rebuilds the queue around the current item on the main thread; a rebuild still running is
     * cancelled first. onComplete runs once the new queue and index are in place.
     */
    fun refreshQueue(onComplete: () -> Unit) {
        pendingJob?.cancel()
        // The launch context replaces the scope's Default dispatcher, so the body starts on the
        // main thread, at once if it is already there. The Job is kept so the next call can cancel
        // it.
        pendingJob = CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main.immediate) {
            PlaylistRefresher(this@PlayQueueShuffler, onComplete).refresh(this)
        }
    }

    companion object {
        @JvmField
        var familiarStrategyUsed = false

        @JvmStatic
        fun normalizeIndex(
            index: Int,
            list: ArrayList<*>
        ): Int {
            var ret: Int = index
            // Only one list size is added to a negative index: -1 with 5 items gives 4, and -1 on
            // an empty list stays -1. Otherwise an empty list gives -1, one item gives 0, and 7
            // with 5 items wraps to 2.
            if (ret < 0)
                ret += list.size
            else if (list.isEmpty())
                ret = -1
            else if (list.size == 1)
                ret = 0
            else if (ret > list.size - 1)
                ret %= list.size
            return ret
        }

        @JvmStatic
        suspend fun buildShuffledQueue(shuffler: PlayQueueShuffler, currentItem: MediaWrapper?): List<MediaWrapper> {
            shuffler.random.setSeed(System.currentTimeMillis())

            var shuffledMediaList: MutableList<MediaWrapper> =
                ArrayList(shuffler.slidingQueueHelper.getPendingItems() as List<MediaWrapper>)
            currentItem?.let { shuffledMediaList.remove(it) }

            // && binds first, so this reads as (type 1 and enough items) or type -1. The size no
            // longer counts a removed currentItem, so with a minimum of 10, a ten-item queue
            // holding it gives 9 >= 9.
            if (ShuffleConfigHolder.getConfig().shuffleStrategyType == 1 &&
                shuffledMediaList.size >= ShuffleConfigHolder.getConfig().shuffleFamiliarMinMediaCount - 1 ||
                ShuffleConfigHolder.getConfig().shuffleStrategyType == -1
            ) {
                familiarStrategyUsed = true
                withContext(Dispatchers.Default) {
                    shuffledMediaList = shuffledMediaList.shuffleTracksByProximity(shuffler.random)
                }
            } else {
                familiarStrategyUsed = false
                Collections.shuffle(
                    shuffledMediaList,
                    shuffler.random
                )
            }


            currentItem?.let { shuffledMediaList.add(0, it) }

            return shuffledMediaList
        }
    }
}
