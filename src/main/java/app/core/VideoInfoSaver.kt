/*
 * Saves an edited video title. It clears the cached folder title of the fragment's current media,
 * then runs SaveMediaInfoTask with the entered name on the IO dispatcher. After the save returns,
 * it notifies playback of the update and finishes the activity.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.v4.gui.fragment.video.VideoInfoEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoInfoSaver(fragment: VideoInfoEditFragment, wrapper: MediaWrapper) {

    fragment.mediaWrapper?.let {
        MediaWrapperUtils.clearCachedFoldTitle(it.getParentPath(), it.displayTitle)
    }
    // Makes sure the view model is created before saving
    val viewModel = fragment.viewModel
    val vInfoBinding = fragment.binding
    val title = vInfoBinding.etName.text.toString()

    withContext(Dispatchers.IO) { SaveMediaInfoTask(wrapper, title).invoke() }
    PlaybackManager2.notifyMediaUpdated(wrapper)
    fragment.activity?.finish()
}
