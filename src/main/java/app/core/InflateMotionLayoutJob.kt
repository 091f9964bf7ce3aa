package app.core

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tordevio.larkplayer.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Waits briefly if the player_motion layout is already cached, otherwise
 * pre-inflates it, then runs the main fragment layout task on the main dispatcher.
 */
class InflateMotionLayoutJob(
    private val context: Context?,
    private val inflater: LayoutInflater?,
    private val fragment: MainFragment
) {
    suspend fun run() {
        val layoutId = R.layout.fragment_player_motion_audio

        // The cache check stops the layout from being inflated twice. With a null context or
        // inflater there is neither a pre-inflation nor a delay.
        if ((InflatedViewCache.primaryPool.flags as SparseBooleanArray).get(layoutId)) {
            // Already cached -- brief delay
            delay(100L)
        } else if (context != null && inflater != null) {
            // Not cached -- pre-inflate it into a new container
            val container = FrameLayout(context)
            InflatedViewCache.prefillPool(1, layoutId, inflater, container)
        }

        // The layout task always runs on the main dispatcher, after any delay or pre-inflation.
        withContext(Dispatchers.Main) {
            mainFragmentLayoutTask(fragment)
        }
    }
}
