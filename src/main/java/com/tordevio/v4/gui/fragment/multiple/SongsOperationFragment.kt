/*
 * Configures the multi-select screen for songs, using the "/audio/multiple_select/" page path and
 * a playlist_name analytics extra. setupViews wires the positive and negative buttons to
 * SongsActionClickListener with codes 0 and 1. updateButtonsEnabled then toggles both buttons and
 * their state codes from the selected count.
 */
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
        // A missing arguments bundle or key gives an empty string, so the map always contains the
        // playlist_name entry.
        return mapOf("playlist_name" to (arguments?.getString("playlist_name") ?: ""))
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.getString("playlist_name")
    }

    /**
     * Resolved lazily from this fragment's ViewModelStore, so the first access must happen once
     * the fragment is attached.
     */
    private val model: SongsMultipleOperation by viewModels()

    override fun getViewModel(): SongsMultipleOperation = model

    override fun getLayoutId(): Int = R.layout.layout_multiple_songs_operation

    override fun setupViews() {
        binding?.apply {
            // Only the negative button gets an initial state here; the positive button keeps its
            // layout state until updateButtonsEnabled sets one.
            negativeButton.setButtonState(32)

            positiveButton.setOnClickListener(SongsActionClickListener(this@SongsOperationFragment, 0))
            negativeButton.setOnClickListener(SongsActionClickListener(this@SongsOperationFragment, 1))
        }
    }

    override fun updateButtonsEnabled(itemCount: Int) {
        binding?.apply {
            // Both buttons share one flag: a nonzero count gives state 32 and a count of 0 gives
            // state 64.
            val enabled = itemCount != 0
            positiveButton.apply {
                isEnabled = enabled
                setButtonState(if (enabled) 32 else 64)
            }
            negativeButton.apply {
                isEnabled = enabled
                setButtonState(if (enabled) 32 else 64)
            }
        }
    }
}
