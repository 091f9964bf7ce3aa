package app.core

import android.view.View
import androidx.fragment.app.Fragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Follows the playback bar's state for a screen. Kinds 1 and 2 show the fragment's mini-bar
 * holder only while the state is in range; the lambda form is told whether it is out of range.
 */
class ConfigChangeListener private constructor(
    private val target: Any?,
    private val kind: Int,
    private val block: ((Boolean) -> Unit)?
) : PlayerListener3 {

    constructor(target: Any, kind: Int) : this(target, kind, null)

    constructor(block: (Boolean) -> Unit) : this(null, 0, block)

    override fun onStateChanged(position: Int, count: Int) {
        val outOfRange = PlaybackModeState.isOutOfRange()
        if (block != null) {
            block.invoke(outOfRange)
            return
        }
        val holder = (target as Fragment).view?.findViewById<View>(R.id.mini_bar_holder) ?: return
        holder.visibility = if (outOfRange) View.GONE else View.VISIBLE
    }
}
