package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.model.PlaylistInfo
import app.core.formatMediaSize
import app.core.ListItemViewHolder
import app.core.MediaFactory
import app.core.PlaylistExposureTask
import app.core.PlaylistManager
import app.core.SystemUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Row of a video: its cover, title, size and a mark when it has subtitles.
 */
abstract class AbsVideoViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    val thumbnailView: ImageView? = itemView.findViewById(R.id.ml_item_thumbnail)
    val titleView: TextView? = itemView.findViewById(R.id.ml_item_title)
    val sizeView: TextView? = itemView.findViewById(R.id.ml_item_size)
    val subtitleIcon: View? = itemView.findViewById(R.id.ml_item_subtitle)

    override fun onBindData(data: Any?) {
        bind(data as MediaWrapper?)
    }

    open fun bind(item: MediaWrapper?) {
        item ?: return
        thumbnailView?.let { SystemUtils.loadMediaCover(it, item, null) }
        titleView?.text = item.getDisplayTitle()
        sizeView?.text = context.formatMediaSize(item)
        subtitleIcon?.visibility = if (PlaylistManager.hasSubtitles(item)) View.VISIBLE else View.GONE
    }

    /**
     * The view that a shared-element transition to the player starts from.
     */
    open fun getThumbnailView(): View? = thumbnailView

    companion object {
        /**
         * Transition arguments of the row that was last clicked, read when the player opens.
         */
        @JvmField
        var sharedArgs: Bundle? = null

        @JvmStatic
        fun toVideoItems(data: List<*>, source: String?, playlistInfo: PlaylistInfo?, typesetting: Int): ArrayList<*> {
            return MediaFactory.createVideoItems(data, source, PlaylistExposureTask(playlistInfo), typesetting, 0)
        }
    }
}
