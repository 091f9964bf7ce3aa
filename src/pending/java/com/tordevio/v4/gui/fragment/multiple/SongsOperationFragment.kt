package com.tordevio.v4.gui.fragment.multiple

import androidx.fragment.app.viewModels
import app.core.ButtonBarBinding
import app.core.SongsActionClickListener
import app.core.SongsMultipleOperation
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SongsOperationFragment : AbsMultipleOperationFragment<SongsMultipleOperation, ButtonBarBinding>() {
    companion object {
        const val defaultType = 0
    }

    override fun getPageName(): String {
        return "/audio/multiple_select/"
    }

    override fun getExtraParams2(): Map<String, Any> {
        // An absent argument is reported as an empty string, since the map holds no null values.
        return mapOf("playlist_name" to (arguments?.getString("playlist_name") ?: ""))
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.getString("playlist_name")
    }

    override val viewModel: SongsMultipleOperation
        get() {
            val model: SongsMultipleOperation by viewModels()
            return model
        }

    override val layout: Int
        get() = R.layout.layout_multiple_songs_operation

    override fun setupViews() {
        binding?.apply {
            // 32 is the state updateButtonsEnabled gives an enabled button, so this one looks
            // active before the first count arrives.
            moreCreate2.setButtonState(32)

            addToPlaylist.setOnClickListener(SongsActionClickListener(this@SongsOperationFragment, 0))
            moreCreate2.setOnClickListener(SongsActionClickListener(this@SongsOperationFragment, 1))
        }
    }

    override fun updateButtonsEnabled(itemCount: Int) {
        binding?.apply {
            // Zero selected disables both buttons and moves them to state 64; the flag and the
            // state always change together.
            val enabled = itemCount != 0
            addToPlaylist.apply {
                isEnabled = enabled
                setButtonState(if (enabled) 32 else 64)
            }
            moreCreate2.apply {
                isEnabled = enabled
                setButtonState(if (enabled) 32 else 64)
            }
        }
    }
}
