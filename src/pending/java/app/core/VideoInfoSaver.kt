package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.v4.gui.fragment.video.VideoInfoEditFragment
import app.core.ay0

suspend fun VideoInfoSaver(fragment: VideoInfoEditFragment, wrapper: MediaWrapper) {

    fragment.mediaWrapper?.let {
        // Uses the fragment's current wrapper, which may differ from the wrapper being saved.
        MediaWrapperUtils.clearCachedFoldTitle(it.getParentPath(), it.displayTitle)
    }
    // Makes sure the view model is created before saving
    val viewModel = fragment.viewModel.value
    val vInfoBinding = fragment.binding
    // Title is read from the view before the save switches context.
    val title = vInfoBinding.etName.text.toString()

    AppUtils4.runWithContext(ay0.b) { SaveMediaInfoTask(wrapper, title).invoke() }
    PlaybackManager2.notifyMediaUpdated(wrapper)
    // Finishes only after the save and the update notification have completed.
    fragment.activity?.finish()
}
