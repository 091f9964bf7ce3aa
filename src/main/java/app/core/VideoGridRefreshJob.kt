/*
 * Refreshes a video page from a list of media. It transforms the list and drops nulls, hands the
 * list to mediaListener and runs VideoListRefreshJob on IO, waiting for it. On first load it
 * pre-inflates up to 8 card layouts matching the adapter's typesetting, then sets the items and,
 * once the view exists, marks the page loaded and shows the empty state. VideoGridRefreshJob feeds
 * this from every emission of the library's video flow.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.video.VideoGridFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import kotlin.math.min

suspend fun VideoGridFragment.videoGridRefreshJob(list: List<MediaWrapper>) {
    // A null result from transformList gives an empty list.
    val mediaList = transformList(list)?.let { ArrayList(it.filterNotNull()) } ?: ArrayList()
    val size = mediaList.size
    mediaListener?.invoke(mediaList)
    withContext(Dispatchers.IO) {
        VideoListRefreshJob(this@videoGridRefreshJob, mediaList, size, null).invokeSuspend(Unit)
    }
    // Worked example: 3 videos inflate 3 cards, and 20 inflate 8.
    val firstPageInflateSize = min(8, mediaList.size)
    if (isFirstLoad) {
        // Any other typesetting value inflates nothing.
        when (mVideoAdapter.typesetting) {
            "list" -> inflateAsync(
                R.layout.video_list_card,
                firstPageInflateSize
            )

            "grid" -> inflateAsync(
                R.layout.video_grid_item_card,
                firstPageInflateSize
            )
        }
    }
    // The flag is cleared even when nothing was inflated, so only the first call can pre-inflate.
    isFirstLoad = false
    mVideoAdapter.setItems(mediaList)
    // Before the view is created, the items are set but the page is not marked loaded.
    if (isViewCreated) {
        isLoaded = true
        showEmptyOnUiThread()
    }
}

/**
 * Runs while a video page's view lives: each snapshot of the library's videos is shown at once
 * (VideoGridFragmentHandler kind 2 hands the map to onDataUpdated), then refreshed in full.
 */
class VideoGridRefreshJob(private val fragment: VideoGridFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the flow runs, and each snapshot is handled in full
        // before the next.
        PlaylistManager.store.localSource.videoMediaFlow.collect { cache ->
            VideoGridFragmentHandler(fragment, 2).invoke(cache.map)
            fragment.videoGridRefreshJob(ArrayList(cache.map.values))
        }
    }
}
