/*
 * Configures the shared multi-select screen for audio playlists by overriding
 * AbsMultipleOperationFragment hooks. It supplies the analytics page path and source property,
 * item spacing, the playlist view model, the layout and default index 1. setupViews tints the like
 * and share icons by enabled state and wires the queue and add-to-playlist buttons to
 * PlaylistActionClickListener with codes 0 and 1. updateButtonsEnabled then enables or disables
 * every action control from the selected count. Both view methods do nothing while binding is
 * null.
 */
package com.tordevio.v4.gui.fragment.multiple

import android.content.res.ColorStateList
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsEvent
import app.core.AudioPlaylistOperationBinding
import app.core.PlaylistActionClickListener
import app.core.PlaylistMultipleOperation
import app.core.ReportBuilder
import app.core.SpacingItemDecoration
import app.core.ThemeUtils
import com.bratevia.base.R.attr
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AudioPlaylistOperationFragment : AbsMultipleOperationFragment<PlaylistMultipleOperation, AudioPlaylistOperationBinding>() {
    companion object {
        const val defaultType = 0
    }

    override fun getPageName(): String {
        return "/playlist/multiple_select/"
    }

    override fun getExtraParams2(): Map<String, Any> {
        return emptyMap()
    }

    override fun getExtraParams(): ReportBuilder {
        // A new event is built on every call, with the fixed string "position_source" stored under
        // sourceKey, which comes from the base class.
        val builder: ReportBuilder = AnalyticsEvent()
        builder.setProperty(sourceKey, "position_source")
        return builder
    }

    override fun addItemDecoration(rv: RecyclerView) {
        // Runs only while the fragment is attached to an activity; when it is detached, no spacing
        // decoration is added to the list.
        activity?.apply {
            val space = resources.getDimensionPixelSize(R.dimen.spacing_normal)
            rv.addItemDecoration(SpacingItemDecoration(space, 0, 6, 0))
        }
    }

    override fun getViewModel(): PlaylistMultipleOperation {
            // viewModels() scopes the model to this fragment's ViewModelStore, so each call
            // returns the same instance even though the delegate is declared locally.
            val model: PlaylistMultipleOperation by viewModels()
            return model
    }

    override fun getLayoutId(): Int = R.layout.layout_multiple_playlist_operation

    override fun getDefaultIndex(): Int = 1

    override fun setupViews() {
        binding?.apply {
            context?.run {
                // Each state row maps to the color at the same index, so enabled gets content_main
                // and not-enabled gets content_weak.
                val colorStates = arrayOf(
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                )
                val normalColor = ThemeUtils.getColorByAttr(theme, attr.content_main)
                val disabledColor = ThemeUtils.getColorByAttr(theme, attr.content_weak)
                playlistLike.imageTintList = ColorStateList(colorStates, intArrayOf(normalColor, disabledColor))
                playlistShare.imageTintList = ColorStateList(colorStates, intArrayOf(normalColor, disabledColor))
            }
            addToQueueCreate.setOnClickListener(
                PlaylistActionClickListener(this@AudioPlaylistOperationFragment, 0)
            )
            addToPlaylistCreate.setOnClickListener(
                PlaylistActionClickListener(this@AudioPlaylistOperationFragment, 1)
            )
        }
    }

    override fun updateButtonsEnabled(itemCount: Int) {
        binding?.let { binding ->
            val enabled = itemCount != 0
            binding.addToQueueCreate.apply {
                isEnabled = enabled
            }
            binding.playlistLike.apply {
                isEnabled = enabled
            }
            binding.moreCreate.apply {
                isEnabled = enabled
            }
            binding.addToPlaylistCreate.apply {
                isEnabled = enabled
            }
            binding.playlistShare.apply {
                isEnabled = enabled
            }
            binding.addToPlaylistText.apply {
                isEnabled = enabled
            }
        }
    }
}
