/*
 * Binds one playlist RemoteContent into a card with a title and a square rounded cover. The
 * constructor sizes the cover so that about two and a half cards fit across the screen, and it
 * routes item clicks to a ClickDispatcher tagged 4. onBindData loads the cover through Glide and
 * shows the debug panel only when BannerExtra enables it. report sends a one-based click tagged
 * "PLAYLIST".
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.tordevio.larkplayer.module.base.widget.BEDeBugView
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.model.RemoteContent

import app.core.AnalyticsEvent
import app.core.ClickDispatcher
import app.core.ImageRequestOptions
import app.core.AppUtils2
import app.core.BannerExtra
import app.core.ClickReporter
import app.core.RoundCornerShape
import app.core.GlideImageUtils
import app.core.UiUtils

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlaylistContentViewHolder(
    context: Context,
    itemView: View
) : AbsContentViewHolder(context, itemView) {

    private val titleView: LPTextView?
    private val coverView: LPImageView?

    init {
        val title = itemView.findViewById<LPTextView>(R.id.content_tittle)
        val cover = itemView.findViewById<LPImageView>(R.id.content_cover)
        val margin = UiUtils.dpToPx(12)
        val smallMargin = UiUtils.dpToPx(16)
        // The width is the screen minus twice 12dp and 16dp, divided by 2.5. For example, 1080
        // pixels with 36 and 48 pixels gives (1080 - 72 - 48) / 2.5 = 384.
        val imgSize = (AppUtils2.getScreenWidth(context) - margin * 2 - smallMargin) / 2.5f

        titleView = title
        coverView = cover
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The size is applied only when the cover's params are ConstraintLayout params. Width and
        // height are equal, so the cover is square.
        val params = coverView?.layoutParams as? ConstraintLayout.LayoutParams
        params?.width = imgSize.toInt()
        params?.height = imgSize.toInt()
        coverView?.layoutParams = params
        itemView.setOnClickListener(
            ClickDispatcher(4, this)
        )
    }

    override fun report(event: AnalyticsEvent?) {
        // A non-RemoteContent item throws here, and a null one skips reporting.
        val content: RemoteContent? = item as RemoteContent?
        if (content != null) {
            val banner = extra as? BannerExtra
            // The report uses the same one-based position and sourceTag fallback as the chart
            // card, but with the tag "PLAYLIST".
            val reportSource = banner?.sourceTag ?: ""
            ClickReporter.reportClick(
                adapterPosition + 1, content, source,
                "PLAYLIST", reportSource
            )
        }
    }

    override fun onBindData(dataObj: Any?) {
        val data = dataObj as RemoteContent?
        val item = data
        if (item != null) {
            titleView?.text = item.title
            // Every cover gets the large song placeholder and 4dp rounded corners. The result of
            // transform is cast back to ImageRequestOptions so that it can be passed to
            // loadWithOptions.
            val requestOptions = ImageRequestOptions().placeholder(
                R.drawable.ic_song_cover_large
            )
                .transform(RoundCornerShape(UiUtils.dpToPx(4))) as ImageRequestOptions

            // No image load starts when the cover view is missing from the layout.
            coverView?.let {
                GlideImageUtils.loadWithOptions(
                    it.context, item.coverUrl, requestOptions,
                    it, null
                )
            }

            itemView.findViewById<BEDeBugView>(R.id.debug_view)
                .let {
                    val component = extra as? BannerExtra
                    // The debug panel is shown only when debugEnabled is true on a BannerExtra,
                    // and it is hidden otherwise.
                    if (component?.debugEnabled == true) it.showData(item)
                    else it.hide()
                }
        }
    }

    override fun isReportable(): Boolean = true

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
