/*
 * Configures the multi-select screen for video playlists. It shares the playlist view model, the
 * "/playlist/multiple_select/" page path and the "position_source" property with the audio
 * playlist variant, but uses the videos layout and default index 0. Only the more button is wired
 * up, and it is the only control whose enabled flag and state code follow the selected count.
 */
package com.tordevio.v4.gui.fragment.multiple

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsEvent
import app.core.MultipleOptionsClickListener
import app.core.PlaylistMultipleOperation
import app.core.ReportBuilder
import app.core.SpacingItemDecoration
import app.core.VideoPlaylistOperationBinding
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoPlaylistOperationFragment : AbsMultipleOperationFragment<PlaylistMultipleOperation, VideoPlaylistOperationBinding>() {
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
        // A fresh event is built per call, with "position_source" stored under the inherited
        // sourceKey.
        val builder = AnalyticsEvent()
        builder.setProperty(sourceKey, "position_source")
        return builder
    }

    override fun addItemDecoration(rv: RecyclerView) {
        // The spacing decoration is skipped when no activity is attached.
        activity?.apply {
            val space = resources.getDimensionPixelSize(R.dimen.spacing_normal)
            rv.addItemDecoration(SpacingItemDecoration(space, 0, 6, 0))
        }
    }

    override fun getViewModel(): PlaylistMultipleOperation {
        // viewModels() returns this fragment's scoped instance, so repeated calls give the same
        // model.
        val model: PlaylistMultipleOperation by viewModels()
        return model
    }

    override fun getLayoutId(): Int = R.layout.layout_videos_operation

    override fun getDefaultIndex(): Int = 0

    override fun setupViews() {
        binding?.apply {
            // Code 4 together with this fragment is all the listener receives to pick its action.
            moreCreate.setOnClickListener(
                MultipleOptionsClickListener(4, this@VideoPlaylistOperationFragment)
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
