/*
 * A local video list row. The constructor attaches row click, long-click and more-button handlers.
 * onMoreClick hands the bound MediaWrapper to the listener of a PlaylistExposureTask extra.
 * onItemClick plays that task's playlist from this row's position and reports the click.
 * Subclasses override the clicks and getThumbnailView to change this behaviour.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.tordevio.larkplayer.media.MediaWrapper
import app.core.CommonUtils
import app.core.AppUtils4
import app.core.Checks
import app.core.ClickDispatcher5
import app.core.ClickHandler2
import app.core.HolderLongClickListener
import app.core.PlaybackManager2
import app.core.PlaybackReporter2
import app.core.PlaylistExposureTask
import app.core.VideoUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class LocalVideoViewHolder(context: Context, itemView: View) : AbsVideoViewHolder(context, itemView) {

    val moreButton: ImageView? = itemView.findViewById(R.id.item_more)

    init {
        itemView.setOnClickListener(ClickHandler2(17, this))
        itemView.setOnLongClickListener(HolderLongClickListener(this, 7))
        moreButton?.setOnClickListener(ClickDispatcher5(24, this, context))
    }

    /**
     * Does nothing unless extra is a PlaylistExposureTask with a listener and item is non-null.
     */
    open fun onMoreClick(view: View) {
        (extra as? PlaylistExposureTask)?.listener?.let { listener ->
            (item as MediaWrapper?)?.let { listener.onMediaMoreClick(it) }
        }
    }

    open fun onItemClick(data: MediaWrapper, itemView: View) {
        // When the permission check handles the click, nothing is played or reported.
        if (Checks.handlePlayPermission(context as Activity, data, source ?: "unknown")) {
            return
        }
        val taskItem = extra as? PlaylistExposureTask
        val event = CommonUtils.createPlaylistEvent(taskItem?.playlistInfo, source, null)
        val extra = taskItem?.extraInfo as? Map<*, *>

        PlaybackManager2.setPlayAsAudio(false)
        val mediaList = taskItem?.playlistInfo?.medias
        // adapterPosition indexes the task's media list, and the same index is passed to
        // playMediaList. A missing list or an out-of-range position clears no flags.
        mediaList?.getOrNull(adapterPosition)?.apply {
            removeFlag(4)
            removeFlag(2)
        }

        // Transition arguments are built only when getThumbnailView returns a view. The resume
        // position is added only for media eligible to resume.
        getThumbnailView()?.let { thumbView ->
            sharedArgs = VideoUtils.makeTransitionBundle(context, thumbView)
            if (VideoUtils.isEligibleForResume(data)) {
                sharedArgs?.putLong("seek_position", data.getPlaybackPosition())
            }
        }
        CommonUtils.playMediaList(taskItem?.playlistInfo?.medias, adapterPosition, false, PlaybackManager2.getPlayMode(true), event)
        PlaybackReporter2.reportMediaEventWithDefaults(
            "click_media", source, data, null, null,
            event?.playlistName, event?.updateType, null, extra, 0
        )
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
