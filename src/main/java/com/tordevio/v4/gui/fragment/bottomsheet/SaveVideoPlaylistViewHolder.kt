/*
 * Binds one playlist row, and the click listener is attached once in init. Each bind sets the
 * title and a count subtitle, then branches on the playlist type name. The "new_playlist" row
 * shows the add icon over its background and hides the cover and subtitle, while every other row
 * hides those and loads a cover image. Both branches set all three visibilities, so a recycled
 * holder never keeps the other branch's state.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.content.Context
import android.view.View
import android.widget.TextView
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPView
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem
import app.core.ListItemViewHolder
import app.core.ClickHandler2
import app.core.Tools
import app.core.GlideImageUtils
import app.core.PlaybackSettings
import app.core.ThemeImageLoadListener
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SaveVideoPlaylistViewHolder(context: Context, itemView: View) :
  ListItemViewHolder(context, itemView) {

  private val titleView: TextView = itemView.findViewById(R.id.tv_title)
  private val subtitleView: TextView = itemView.findViewById(R.id.tv_subtitle)
  private val coverView: LPImageView = itemView.findViewById(R.id.iv_cover)
  private val addBgView: LPView = itemView.findViewById(R.id.view_add_bg)
  private val addView :LPImageView = itemView.findViewById(R.id.iv_add)

  init {
    itemView.setOnClickListener(ClickHandler2(0, this))
  }

  override fun onBindData(data: Any?) {
    val playlist = data as PlaylistItem?
    playlist?.let {
      titleView.text = it.title
      val list = it.mediaList
      // A null media list counts as zero, and the subtitle is shown only if the formatted text is
      // not blank.
      val subtitle = Tools.formatSongCount(LarkPlayerApplication.instance, 0, list?.size ?: 0)
      subtitleView.text = subtitle
      subtitleView.visibility = if (!subtitle.isNullOrBlank()) View.VISIBLE else View.GONE

      val type = PlaybackSettings.getPlaylistType(it.type)
      if ("new_playlist" == type) {
        addView.visibility = View.VISIBLE
        addBgView.visibility = View.VISIBLE
        coverView.visibility = View.INVISIBLE
        subtitleView.visibility = View.GONE
        addView.setVectorFillColor(context.theme, com.bratevia.base.R.attr.content_weak)
        // Ends this bind early, so no cover is loaded for the add row.
        return@let
      }
      addView.visibility = View.GONE
      addBgView.visibility = View.GONE
      coverView.visibility = View.VISIBLE

      val params = PlaybackSettings.eventParams(type)
      // The cover is the playlist's own cover if set, else one picked from its media list, else
      // null; the placeholder resource is passed to the loader in every case.
      val cover = it.cover ?: if (list != null) {
        MediaWrapperUtils.pickListCover(list)
      } else {
        null
      }
      val defaultImg = R.drawable.pic_video_cover_holder
      GlideImageUtils.loadCover(
        context,
        cover,
        defaultImg,
        false,
        coverView,
        ThemeImageLoadListener(coverView, params)
      )
    }
  }

  companion object {
    const val VIEW_TYPE: Int = 0
  }

}
