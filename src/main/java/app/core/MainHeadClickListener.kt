package app.core

import com.tordevio.larkplayer.main.MainFragment

/**
 * Clicks of the main head: kind 0 opens search from the current tab, kind 1 opens the sort sheet
 * of the current tab's list.
 */
class MainHeadClickListener(private val fragment: MainFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = fragment.mActivity ?: return
        val tab = fragment.getCurrentTab()
        when (kind) {
            0 -> PageNavigator.openSearch(activity, SearchParams.of(tab.ifEmpty { "Video" }, "hot_search"))
            else -> {
                val source = when (tab) {
                    "Shorts" -> "shorts"
                    "Folder" -> "video_folders"
                    "VideoPlaylists" -> "main_video_playlist"
                    "Music" -> "songs"
                    else -> "videos"
                }
                AppVersions.showDialogFragmentSafely(
                    activity,
                    MediaFactory.createSortBottomSheetFragment(source).apply { sorter = PageChangeListener(fragment, 0) },
                    "sort_bottom_sheet"
                )
            }
        }
    }
}
