/*
 * Binds one media item in a multi-select list to a checkbox, cover image, name and formatted size.
 * Views are looked up once when the holder is built. Clicks anywhere on the row go to
 * MultipleOptionsClickListener with code 3 and this holder.
 */
package com.tordevio.v4.gui.fragment.multiple

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.AtomicHelper
import app.core.Exposable
import app.core.formatMediaSize
import app.core.AnalyticsEvent
import app.core.ListItemViewHolder
import app.core.MultipleOptionsClickListener
import app.core.ReportBuilder
import app.core.SelectionExtra
import app.core.SystemUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPCheckBox
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MultipleVideoViewHolder(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView), Exposable {
    companion object {
        const val defaultFlag = 0
    }

    override fun isReportable(): Boolean {
        return true
    }

    val checkBox: LPCheckBox = itemView.findViewById(R.id.checkbox)
    val coverImage: LPImageView = itemView.findViewById(R.id.iv_cover)
    val nameText: LPTextView = itemView.findViewById(R.id.tv_name)
    val sizeText: TextView = itemView.findViewById(R.id.tv_size)

    init {
        itemView.setOnClickListener(MultipleOptionsClickListener(3, this))
    }

    override fun onBindData(data: Any?) {
        // Null data returns before any view is touched, so the row keeps whatever it showed last.
        val media = data as MediaWrapper? ?: return
        // The box is checked only when extra is a SelectionExtra marked selected; any other extra,
        // or null, leaves it unchecked.
        val isChecked = (extra as? SelectionExtra)?.selected ?: false
        checkBox.isChecked = isChecked

        SystemUtils.loadMediaCover(coverImage, media, null)
        // Video items show displayTitle and all other media show title.
        val name = if (media.isVideo) media.displayTitle else media.title
        nameText.text = name
        // The size text is built through the row view's own context, not the context passed to the
        // constructor.
        val size = itemView.context.formatMediaSize(media)
        sizeText.text = size
    }

    override fun report(event: AnalyticsEvent) {
    }
}
