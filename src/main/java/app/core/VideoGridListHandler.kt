package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.module.video.VideoGridFragment

/**
 * Takes a video page's list after it was sorted again (kind 2): the videos page keeps its first
 * ten in the new order, so the next start can show them before the library has loaded.
 */
class VideoGridListHandler(private val fragment: VideoGridFragment, private val kind: Int) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        if (fragment.getPositionSource() == "videos") {
            MediaWrapperUtils.cacheFirstTenMedia(list.filterIsInstance<MediaWrapper>())
        }
    }
}
