/*
 * A pair of play and shuffle buttons, looked up after inflation, that forward clicks to settable
 * callbacks. setLargeMode passes the same state, 64 or 32, to both buttons, and bindMediaList
 * enables or disables them together.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlayModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var playButton: LPButton? = null
    private var shuffleButton: LPButton? = null

    var playClick: (() -> Unit)? = null
    var shuffleClick: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        playButton = findViewById(R.id.play)
        shuffleButton = findViewById(R.id.shuffle)
        // Callbacks are read at click time, so they can be assigned after inflation; a null
        // callback ignores the click.
        playButton?.setOnClickListener {
            playClick?.invoke()
        }
        shuffleButton?.setOnClickListener {
            shuffleClick?.invoke()
        }
    }

    /**
     * Both buttons always get the same value, so they stay matched in size mode.
     */
    fun setLargeMode(large: Boolean) {
        if (large) {
            playButton?.setButtonState(64)
            shuffleButton?.setButtonState(64)
        } else {
            playButton?.setButtonState(32)
            shuffleButton?.setButtonState(32)
        }
    }

    /** Both buttons are enabled only while the list has something to play. */
    fun bindMediaList(medias: List<*>) {
        val playable = medias.isNotEmpty()
        // Calls made before onFinishInflate do nothing, because the buttons are still null then.
        playButton?.isEnabled = playable
        shuffleButton?.isEnabled = playable
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
