/*
 * Configures the multi-select screen for videos, using the "/video/multiple_select/" page path.
 * initArguments copies the playlist_name argument into a property, and getExtraParams2 reads the
 * same argument again for analytics. The single more button starts in state 16, is wired to
 * MultipleOptionsClickListener with code 5, and is toggled by the selected count.
 */
package com.tordevio.v4.gui.fragment.multiple

import androidx.fragment.app.viewModels
import app.core.MultipleOperationFragment
import app.core.MultipleOptionsClickListener
import app.core.VideoPlaylistOperationBinding
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideosOperationFragment : AbsMultipleOperationFragment<MultipleOperationFragment, VideoPlaylistOperationBinding>() {
    companion object {
        const val defaultType = 0

    }

    /**
     * Stays null until initArguments runs, and stays null if the argument is absent.
     */
    var playlistName: String? = null

    override fun getPageName(): String {
        return "/video/multiple_select/"
    }

    override fun getExtraParams2(): Map<String, Any> {
        // Reads the bundle directly rather than playlistName, so a missing key gives an empty
        // string here while the property stays null.
        return mapOf("playlist_name" to (arguments?.getString("playlist_name") ?: ""))
    }

    override fun initArguments() {
        super.initArguments()
        playlistName = arguments?.getString("playlist_name")
    }

    override fun getViewModel(): MultipleOperationFragment {
        val model: MultipleOperationFragment by viewModels()
        return model
    }

    override fun getLayoutId(): Int = R.layout.layout_videos_operation

    override fun setupViews() {
        binding?.apply {
            // Starts in state 16, the same code updateButtonsEnabled uses for enabled, so the
            // button looks enabled before any count arrives.
            moreCreate.setButtonState(16)

            moreCreate.setOnClickListener(
                    MultipleOptionsClickListener(5, this@VideosOperationFragment)
            )
        }
    }

    override fun updateButtonsEnabled(itemCount: Int) {
        binding?.let { binding ->
            val enabled = itemCount != 0
            binding.moreCreate.apply {
                isEnabled = enabled
                setButtonState(if (enabled) 16 else 64)
            }
        }
    }
}
