package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkvideo.fragment.DummyShortsFragment

/**
 * Shows a neighbouring short on the placeholder page: kind 0 takes the track and shows its cover,
 * any other kind takes whether the queue is still loading and shows or hides the loading bar.
 */
class ShortsUpdateCallback(private val fragment: DummyShortsFragment, private val kind: Int) : UnaryFunction {
    override fun invoke(arg: Any?): Any? {
        val binding = fragment.binding ?: return null
        if (kind == 0) {
            val media = arg as MediaWrapper? ?: return null
            SystemUtils.loadMediaCover(binding.image, media, null)
        } else {
            binding.progressBar.visibility = if (arg == true) android.view.View.VISIBLE else android.view.View.GONE
        }
        return null
    }
}
