/*
 * Binds one video row of the privacy folder list and starts playback when the row is tapped. Each
 * bind tags the item view with its media and forces the holder's lifecycle to RESUMED. It then
 * attaches LiveData observers that refresh the title, the resume progress bar and the warning
 * subtitle. updateProgress and updateWarningState check the tag first, so callbacks for a media
 * the row no longer shows are ignored. A click plays the current playlist from this row's adapter
 * position.
 */
package com.tordevio.larkplayer.privacy.viewholder

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.base.BaseLifecycleViewBindingHolder
import com.tordevio.v4.gui.mixlist.viewholder.AbsVideoViewHolder
import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import app.core.ListOffsetRecoverLpPlayListener
import app.core.MediaItemView
import app.core.PlaybackManager2
import app.core.PopupButtonClickAction
import app.core.PlaylistManager
import app.core.PlaybackReporter2
import app.core.PrivacyVideoItemBinding
import app.core.ResourceUtils
import app.core.StateHolderRegistry
import app.core.SystemUtils
import app.core.VideoUtils
import app.core.HolderLongClickListener
import app.core.formatMediaSize
import app.core.CommonUtils
import app.core.tintIndicator

class PrivacyVideoViewHolder(context: Context, val binding: PrivacyVideoItemBinding) : BaseLifecycleViewBindingHolder<MediaWrapper>(context, binding),
    MediaItemView {

    override fun getThumbnailView(): View = binding.cover

    init {
        source = "privacy_folder"
        binding.root.let { root ->
            root.setOnClickListener {
                // The media comes from the tag set in onBindData, so a row that is unbound or
                // bound with null ignores the click.
                val media = itemView.getTag(R.id.viewholder_media) as? MediaWrapper ?: return@setOnClickListener
                onItemClick(media)
            }
            // A long press opens the folder's multiple selection page.
            root.setOnLongClickListener(HolderLongClickListener(this, 0))
        }
    }

    override fun onBindData(data: Any?) {
        val mediaWrapper = data as MediaWrapper?
        itemView.setTag(R.id.viewholder_media, mediaWrapper)
        SystemUtils.isDebugLoggerEnabled()
        // LiveData delivers only to owners that are at least STARTED, so the observers added below
        // need this state to fire.
        lifecycleRegistry.value.currentState = Lifecycle.State.RESUMED
        if (mediaWrapper == null) return

        binding.apply {
            SystemUtils.loadMediaCover(cover, mediaWrapper, null)
            // Videos show displayTitle and other media their plain title; the title observer below
            // applies the same rule.
            titleView.text = if (mediaWrapper.isVideo) mediaWrapper.displayTitle else mediaWrapper.title
            tintIndicator(progressBar, BaseR.attr.brand_main)
            updateProgress(mediaWrapper)
            mediaWrapper.getPositionCache().observe(this@PrivacyVideoViewHolder, Observer { updateProgress(mediaWrapper) })
            // Per-media title, duration and play-error LiveData are fetched from
            // StateHolderRegistry by the media's hashCode.
            StateHolderRegistry.getCounter(mediaWrapper.hashCode())
                .titleLiveData.observe(this@PrivacyVideoViewHolder, Observer {
                    titleView.text = if (mediaWrapper.isVideo) mediaWrapper.displayTitle else mediaWrapper.title
                })
            updateWarningState(mediaWrapper)
            StateHolderRegistry.getCounter(mediaWrapper.hashCode())
                .durationLiveData.observe(this@PrivacyVideoViewHolder, Observer { updateProgress(mediaWrapper) })
            StateHolderRegistry.getCounter(mediaWrapper.hashCode())
                .playErrorStatusLiveData.observe(this@PrivacyVideoViewHolder, Observer { updateWarningState(mediaWrapper) })
            ivSubtitle.isVisible = PlaylistManager.hasSubtitles(mediaWrapper)
        }
    }

    fun onItemClick(data: MediaWrapper) {
        source = "privacy_folder"
        // Without a PopupButtonClickAction the click does nothing, and nothing is tracked or played.
        val playlistExtra = extra as? PopupButtonClickAction ?: return

        val mediaList = PlaylistManager.getPlaylistItems()
        // The row's adapter position is the start index into the playlist items, and updateType
        // carries the list size.
        val position = bindingAdapterPosition
        val event = CurrentPlayListUpdateEvent().also {
            it.updateType = mediaList.size
            it.playlistSource = source
        }
        PlaybackReporter2.reportMediaEvent(data, null, mediaList.size, "click_media", source, null, null, null, HashMap<String, Any>())
        PlaybackManager2.releasePlayer()
        // sharedArgs is a static slot replaced on every click; the resume position is added to it
        // only when the media is eligible for resume.
        AbsVideoViewHolder.sharedArgs =
            VideoUtils.makeTransitionBundle(context, binding.cover)

        if (VideoUtils.isEligibleForResume(data)) {

            AbsVideoViewHolder.sharedArgs?.putLong("seek_position", data.getPlaybackPosition())
        }

        CommonUtils.playMediaList(mediaList, position, false, 1, event)
        playlistExtra.playerController.onLpPlayListener = ListOffsetRecoverLpPlayListener(data)
    }

    fun updateProgress(wrapper: MediaWrapper) {
        if (itemView.getTag(R.id.viewholder_media) != wrapper) return
        binding.apply {
            // The bar is shown only when resume applies, but its max and progress are updated
            // either way.
            progressBar.isVisible = VideoUtils.isEligibleForResume(wrapper)
            wrapper.duration.let {
                // Milliseconds become whole seconds by integer division. For example, a duration
                // of 125,900 ms and a position of 61,400 ms give max 125 and progress 61.
                val durationSec = (it / 1000).toInt()
                val posSec = (wrapper.getPlaybackPosition() / 1000).toInt()
                progressBar.max = durationSec
                progressBar.progress = posSec
            }
        }
    }

    fun updateWarningState(wrapper: MediaWrapper) {
        if (itemView.getTag(R.id.viewholder_media) != wrapper) return
        val context = context
        binding.apply {
            // Status 1 shows the no_permission text and 2 the file-not-exist text, each in the
            // warn color with the tinted warning icon. Any other value hides the icon and restores
            // the soft color and the size text, which also clears a warning left on a recycled
            // row.
            when (wrapper.playErrorStatus) {
                1 -> {
                    subtitleView.setText(R.string.no_permission)
                    subtitleView.setTextColor(context.resources.getColor(BaseR.color.night_warn_content))
                    ivWarning.imageTintList = ResourceUtils.getColorStateList(context, BaseR.color.night_warn_content)
                    ivWarning.isVisible = true
                }

                2 -> {
                    subtitleView.setText(R.string.safe_box_file_not_exist)
                    subtitleView.setTextColor(context.resources.getColor(BaseR.color.night_warn_content))
                    ivWarning.imageTintList = ResourceUtils.getColorStateList(context, BaseR.color.night_warn_content)
                    ivWarning.isVisible = true
                }

                else -> {
                    ivWarning.isVisible = false
                    val defaultColor = context.resources.getColor(BaseR.color.night_content_soft)
                    subtitleView.setTextColor(defaultColor)
                    subtitleView.text = itemView.context.formatMediaSize(wrapper)
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
