/*
 * Renders one artist card inside an artist row: the artist name, a cover image with a
 * theme-dependent placeholder, and an optional debug overlay. report logs an exposure event at
 * most once per content id and source, recording ids in PendingUpdateHolder. A click passes the
 * bound content to the base class's reportContent. init sizes the cover as a square so that about
 * two and a half cards fit across the screen.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsEvent
import app.core.Analytics3
import app.core.AppUtils2
import app.core.BannerExtra
import app.core.NavigationUtils
import app.core.ClickLogger
import app.core.GlideImageUtils
import app.core.ImageRequestOptions
import app.core.AppHelper3
import app.core.PendingUpdateHolder
import app.core.UiUtils
import com.tordevio.larkplayer.module.base.widget.BEDeBugView
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.model.RemoteContent
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ArtistContentViewHolder(context: Context, itemView: View) :
    AbsContentViewHolder(context, itemView) {
    val titleView: LPTextView? = itemView.findViewById(R.id.content_tittle)
    val coverImage: LPImageView? = itemView.findViewById(R.id.content_cover)

    /**
     * The exposure is logged under the source joined with "artist_component", with type "artist",
     * the 1-based position, the sourceTag and the action's URL query value.
     */
    override fun report(event: AnalyticsEvent) {
        val content = item as RemoteContent?
        if (content != null) {
            val bannerExtra = extra as? BannerExtra
            val sourceTag = bannerExtra?.sourceTag ?: ""
            val pageSource = source
            val position = adapterPosition + 1
            val contentId = content.id
            // A null id skips the duplicate check, so such a content is marked and logged on every
            // report call.
            if (contentId != null) {
                // each artist is reported only once per source
                val exposedIds = PendingUpdateHolder.exposedIds.getOrDefault(
                    pageSource ?: "trending",
                    null
                ) as List<*>?
                if (exposedIds != null && exposedIds.contains(contentId)) {
                    return
                }
            }
            PendingUpdateHolder.markExposed(pageSource, content.id)
            Analytics3.logExposurePlaylist(
                ClickLogger.joinSource(pageSource, "artist_component"), null, content.artistName, "artist",
                position, sourceTag, Analytics3.getUrlQueryParam(content.action), content.id
            )
        }
    }

    override fun onBindData(data: Any?) {
        val content = data as RemoteContent?
        if (content != null) {
            if (titleView != null) {
                titleView.text = content.artistName
            }

            // load image
            val coverMap = NavigationUtils.getDefaultCoverMap(8)
            val id = (coverMap[AppHelper3.getThemeId(context)] as Int?)
                ?: R.drawable.ic_artist_default_cover_night

            val options = ImageRequestOptions.getInstance().placeholder(id) as ImageRequestOptions
            if (coverImage != null) {
                GlideImageUtils.loadWithOptions(coverImage.context, content.coverUrl, options, coverImage, null)
            }
            // There is no null check here, so the layout must contain debug_view.
            val debugView = itemView.findViewById<BEDeBugView>(R.id.debug_view)
            val bannerExtra = extra as? BannerExtra
            // The debug overlay shows only when the extra exists and debugEnabled is set.
            if (bannerExtra != null && bannerExtra.debugEnabled) {
                debugView.showData(content)
            } else {
                debugView.hide()
            }
        }
    }

    /**
     * Labels this cell's clicks as "artist" in the log built by reportContent.
     */
    override fun getPlaylistType(): String {
        return "artist"
    }

    override fun isReportable(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val params: ViewGroup.MarginLayoutParams?
        val margin = UiUtils.dpToPx(12)
        val space = UiUtils.dpToPx(16)
        // Example: a 1080 px screen at density 3 gives margin 36 and space 48, so (1080 - 72 - 48)
        // / 2.5 = 384 px per side.
        val dimension = (AppUtils2.getScreenWidth(context) - margin * 2 - space).toFloat() / 2.5f
        // -2 is WRAP_CONTENT, so the card wraps its content in both directions.
        itemView.layoutParams = RecyclerView.LayoutParams(-2, -2)
        val layoutParams = coverImage?.layoutParams
        // The square size is applied only when the cover sits in a ConstraintLayout.
        params = if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams
        } else {
            null
        }
        params?.width = dimension.toInt()
        params?.height = dimension.toInt()
        coverImage?.layoutParams = params
        // The item is read at click time, so the click follows whatever content is bound at that
        // moment.
        itemView.setOnClickListener {
            val content = item as? RemoteContent
            if (content != null) {
                reportContent(content)
            }
        }
    }
}
