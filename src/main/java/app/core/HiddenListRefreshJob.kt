/*
 * Builds the list of hidden media for HiddenListViewModel. With rescan, it loads media of type 12
 * from MediaDatabase, sorts them by two MediaSortKeySelector keys and wraps each one as a
 * DeleteFilesViewHolder item with a reason and its carried-over selection, storing the result in
 * defaultItems. Every call then filters defaultItems by searchQuery, drops selectedSongs and
 * assembles the search bar, title and matches. The result and the hidden count are posted to the
 * main thread.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.other.scan.DeleteFilesViewHolder
import com.tordevio.v4.gui.viewmodels.HiddenListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.util.Locale

suspend fun CoroutineScope.hiddenListRefreshJob(viewModel: HiddenListViewModel, rescan: Boolean) {
    val itemsByScan = ArrayList<ItemData>()
    if (rescan) {
        val sizeFilter = CustomFolders.getFilterSizeBytes()
        val durationFilter = CustomFolders.getFilterTimeThresholdMillis()
        val folderFilter = AppPrefs.getFolderFilter("key_scan_filter_folder")

        val media = MediaDatabase.getInstance().queryMediaByType(12)
        val data = (media?.values?.toMutableList() ?: mutableListOf()).map { it as MediaWrapper }
        val fileSource = data.sortedWith(compareBy(
            { MediaSortKeySelector.FIRST_KEY.invoke(it) as Comparable<*>? },
            { MediaSortKeySelector.SECOND_KEY.invoke(it) as Comparable<*>? }
        ))

        val itemDataList = ArrayList<ItemData>((fileSource as? Collection<*>)?.size ?: 10)
        fileSource.forEach {
            // Removing the media from selectedSongs gives true when it was selected, so the new
            // item keeps that selection.
            val isRemoved = viewModel.selectedSongs?.remove(it) ?: false
            val context = AppGlobals.getAppContext()
            // The first matching case wins, e.g. local media gets hide_by_you even when it is also
            // short or small.
            val reason = when {
                it.isLocalMedia() -> context.getString(R.string.hide_by_you)
                it.isCacheableVideo() -> context.getString(R.string.music_video)
                else -> when {
                    it.getParentPath().run {
                        // The parent path is lowercased with the English locale and must equal a
                        // filter entry exactly.
                        folderFilter.isNotEmpty() && folderFilter.any { lowercase(Locale.ENGLISH) == it }
                    } -> context.getString(R.string.in_hidden_folder)
                    it.duration < durationFilter ->
                        context.getString(R.string.less_than_time, durationFilter / 1000)
                    it.fileSize < sizeFilter ->
                        context.getString(R.string.less_than_size, sizeFilter / 1024)
                    else -> ""
                }
            }
            itemDataList.add(
                ItemData(
                    ViewHolderRegistry.getViewHolderOrDefault(DeleteFilesViewHolder::class.java),
                    it,
                    null,
                    SelectionExtra(
                        "",
                        isRemoved,
                        viewModel,
                        reason
                    )
                )
            )
        }
        viewModel.defaultItems = itemDataList
    }

    // A blank query keeps every item, and otherwise title, artists or album must contain it,
    // ignoring case.
    viewModel.items = viewModel.defaultItems.filter {
        val mediaWrapper = it.data as MediaWrapper
        viewModel.searchQuery.isNullOrBlank()
                || (mediaWrapper.title ?: "").contains(viewModel.searchQuery ?: "", true)
                || (mediaWrapper.joinedArtistNames ?: "").contains(viewModel.searchQuery ?: "", true)
                || (mediaWrapper.albumDisplay ?: "").contains(viewModel.searchQuery ?: "", true)
    }
    // The hidden count is taken from all hidden items, not from the filtered matches.
    val size = viewModel.defaultItems.size
    viewModel.selectedSongs = null
    // The search bar stays while anything is hidden, even when the query matches nothing.
    if (size > 0) {
        itemsByScan.add(viewModel.searchBarHolder)
    }
    if (viewModel.items.isNotEmpty()) {
        itemsByScan.add(viewModel.titleHolder)
        itemsByScan.addAll(viewModel.items)
    }
    // The update is launched and not awaited, so this function can return before the view changes.
    launch(Dispatchers.Main) {
        viewModel.updateHiddenCount(size)
        viewModel.setData(itemsByScan)
    }
}
