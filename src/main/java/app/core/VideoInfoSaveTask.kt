/*
 * Saves an edited video title: it drops the cached folder title, writes the new name on the IO
 * dispatcher, announces the media update and closes the activity.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.v4.gui.fragment.video.VideoInfoEditLandFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoInfoSaveTask(
    private val fragment: VideoInfoEditLandFragment,
    private val mediaWrapper: MediaWrapper
) {
    suspend operator fun invoke() {
        // Uses the fragment's wrapper, with its parent path and title from before the save.
        fragment.mediaWrapper?.let { wrapper ->
            MediaWrapperUtils.clearCachedFoldTitle(
                wrapper.getParentPath(),
                wrapper.getDisplayTitle()
            )
        }
        fragment.viewModel
        val title = fragment.binding.etName.text.toString()
        withContext(Dispatchers.IO) {
            SaveMediaInfoTask(mediaWrapper, title).invoke()
        }
        PlaybackManager2.notifyMediaUpdated(mediaWrapper)
        fragment.activity?.finish()
    }
}
