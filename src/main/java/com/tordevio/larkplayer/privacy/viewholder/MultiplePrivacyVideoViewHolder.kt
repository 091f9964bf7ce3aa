/*
 * Binds one selectable media row in the multiple-selection list, showing its cover, title and
 * formatted size. A tap anywhere on the row toggles the checkbox.
 */
package com.tordevio.larkplayer.privacy.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPCheckBox
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import app.core.AnalyticsEvent
import app.core.Exposable
import app.core.ListItemViewHolder
import app.core.SelectionExtra
import app.core.SystemUtils
import app.core.formatMediaSize

class MultiplePrivacyVideoViewHolder(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView),
    Exposable {

    val checkBox: LPCheckBox = itemView.findViewById(R.id.checkbox)
    private val cover: LPImageView = itemView.findViewById(R.id.iv_cover)
    private val nameView: LPTextView = itemView.findViewById(R.id.tv_name)
    private val sizeView: TextView = itemView.findViewById(R.id.tv_size)

    init {
        itemView.setOnClickListener { checkBox.toggle() }
    }

    override fun report(event: AnalyticsEvent) {
    }

    override fun isReportable() = true

    override fun onBindData(data: Any?) {
        // A null item returns before anything is bound, leaving the row's previous content.
        val media = data as MediaWrapper? ?: return
        val extra = extra as? SelectionExtra
        // The checkbox is set on every bind, so a recycled row never keeps an old tick. It is
        // checked only when extra is a SelectionExtra whose selected is true; a missing or
        // different extra leaves it unchecked.
        checkBox.isChecked = extra?.selected == true
        SystemUtils.loadMediaCover(cover, media, null)
        nameView.text = media.title
        sizeView.text = itemView.context.formatMediaSize(media)
    }
}
