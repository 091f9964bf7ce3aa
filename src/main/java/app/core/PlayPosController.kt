/*
 * Holds nullable references to the window's views, which the owner assigns before calling bind.
 * bind attaches click and seek listeners that drive PlaybackManager2 and draws the current state
 * once. The times, seek bar and play icon change after that only when updateProgress is called
 * again. If task is set, bind posts it through the play button, so it runs later on the UI thread
 * rather than inside bind.
 */
package app.core

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * The controls of the small play position window: title, times, seek bar, play, next, previous and
 * back. They follow the shared playback, and the back button closes the window.
 */
class PlayPosController {
    var active = false
    var task: Runnable? = null
    var listener: Closeable2? = null
    var viewProvider: ViewRef? = null

    var totalTimeView: TextView? = null
    var curTimeView: TextView? = null
    var titleView: TextView? = null
    var seekBarView: SeekBar? = null
    var playButtonView: ImageView? = null
    var nextButtonView: View? = null
    var previousButtonView: View? = null
    var backButtonView: View? = null
    var youtubeImageView: ImageView? = null
    var bottomShadowViews: List<View?> = emptyList()

    /** Wires the controls; with showShadow the bottom shadows stay visible. */
    fun bind(showShadow: Boolean) {
        bottomShadowViews.forEach { it?.visibility = if (showShadow) View.VISIBLE else View.GONE }
        titleView?.text = PlaybackManager2.getCurrentMedia()?.getTitle()
        playButtonView?.setOnClickListener {
            if (PlaybackManager2.isPlaying()) PlaybackManager2.pause() else PlaybackManager2.play()
            // The icon is redrawn from a fresh isPlaying query right after the toggle, so it shows
            // what the service reports without waiting for the next updateProgress.
            updatePlayButton()
        }
        nextButtonView?.setOnClickListener { PlaybackManager2.next("play_pos", true) }
        previousButtonView?.setOnClickListener { PlaybackManager2.previous("play_pos") }
        backButtonView?.setOnClickListener { listener?.close() }
        seekBarView?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags move the time label here, because updateProgress already writes the
                // label whenever it sets the progress itself.
                if (fromUser) curTimeView?.text = formatTime(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek is sent once, when the finger lifts, rather than on every progress
                // change. The listener gets the same millisecond position as the service.
                val position = seekBar.progress.toLong()
                PlaybackManager2.seekTo(position)
                listener?.seekTo(position)
            }
        })
        updatePlayButton()
        updateProgress()
        task?.let { playButtonView?.post(it) }
    }

    fun updateProgress() {
        val duration = PlaybackManager2.getDuration()
        val position = PlaybackManager2.getPosition()
        totalTimeView?.text = formatTime(duration)
        curTimeView?.text = formatTime(position)
        // The bar holds milliseconds as an Int. Durations past Int.MAX_VALUE (about 24.8 days) are
        // clamped, and negative values become 0.
        seekBarView?.max = duration.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
        seekBarView?.progress = position.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
        updatePlayButton()
    }

    private fun updatePlayButton() {
        playButtonView?.setImageResource(if (PlaybackManager2.isPlaying()) R.drawable.ic_pause else R.drawable.ic_play)
    }

    /**
     * Negative times show as zero. For example, 125000 ms becomes 125 s, shown as "02:05", and
     * 3725000 ms becomes "1:02:05".
     */
    private fun formatTime(millis: Long): String = DateUtils.formatElapsedTime(millis.coerceAtLeast(0L) / 1000)
}
