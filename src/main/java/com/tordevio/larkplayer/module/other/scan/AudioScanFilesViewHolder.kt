/*
 * Binds one audio row in a scan result list and can replace its description with a duration or a
 * size. The choice depends on the filter type of the PlaylistFetchAction held in the row's extra.
 * onBindData routes to playMedia, which lets the base class bind first. It then reads the media
 * back from the actions holder built by createActionsHolder and fills the description.
 */
package com.tordevio.larkplayer.module.other.scan

import android.content.Context
import android.view.View
import app.core.EmptyStateClickListener
import app.core.ItemHolder2
import app.core.MediaWrapperViewHolder
import app.core.PlaylistFetchAction
import app.core.SystemUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.viewholder.AbsAudioViewHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AudioScanFilesViewHolder(context: Context, itemView: View) :
    AbsAudioViewHolder(context, itemView) {

    init {
        itemView.setOnClickListener(EmptyStateClickListener(0))
    }

    override fun onBindData(itemObj: Any?) {
        playMedia(itemObj as MediaWrapper?)
    }

    override fun onBindMedia(media: MediaWrapper) {
        // Only logs; binding is done in playMedia.
        SystemUtils.logDebug()
    }

    override fun createActionsHolder(actionView: View): ItemHolder2 {
        return MediaWrapperViewHolder(actionView).apply {
            // The extra view is hidden on every row this holder creates.
            extraView?.visibility = View.GONE
        }
    }

    override fun playMedia(mediaWrapper: MediaWrapper?) {
        super.playMedia(mediaWrapper)
        // Assumes actions is the MediaWrapperViewHolder from createActionsHolder; any other type
        // throws ClassCastException.
        val actionsHolder = actions as MediaWrapperViewHolder
        val media = actionsHolder.media
        // If the holder has no media, the description is left as the base class set it.
        if (media != null) {
            // Both branches use integer division. A duration of 125500 shows 125 seconds, and a
            // file size of 5000 shows 4 in the kilobyte string.
            when ((extra as? PlaylistFetchAction)?.filterType) {
                "Filter_Time" -> {
                    actionsHolder.itemDescription.visibility = View.VISIBLE
                    actionsHolder.itemDescription.text =
                        actionsHolder.rootView.context.getString(R.string.x_seconds, media.duration / 1000)
                }
                "Filter_Size" -> {
                    actionsHolder.itemDescription.visibility = View.VISIBLE
                    actionsHolder.itemDescription.text =
                        actionsHolder.rootView.context.getString(R.string.x_k, media.fileSize / 1024)
                }
                else -> {
                    // Covers any other filter type, and also an extra that is not a
                    // PlaylistFetchAction.
                    actionsHolder.bindDescription(media)
                }
            }
        }
    }

    companion object {
        @JvmField
        val TYPE_NONE = 0
    }
}
