/*
 * Binds one playlist option row. Options of type 5 show a subtitle taken from the option's value
 * and a cover loaded into the image view. Any other type shows the add icon and its background,
 * with the cover kept INVISIBLE. When the holder's extra has no customTheme flag, or the flag is
 * false, every row view is pinned to the dark theme.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.content.Context
import android.view.View
import app.core.GlideImageUtils
import app.core.ClickDispatcher5
import app.core.AppHelper3
import app.core.PlaybackSettings
import app.core.OptionContentExtra
import app.core.SavePlaylistItemBinding
import app.core.ThemeImageLoadListener
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.v4.gui.mixlist.BaseViewBindingHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class OptionCustomPlaylistViewHolder(
  context: Context,
  val binding: SavePlaylistItemBinding
) : BaseViewBindingHolder<OptionContent>(context,binding) {

  /**
   * The listener is set on each bind rather than once, because it carries the option being bound;
   * a null item leaves the row unchanged.
   */
  override fun onBindData(data: Any?) {
    (data as OptionContent?)?.let { opt ->
      binding.root.setOnClickListener(ClickDispatcher5(15, this, opt))
      binding.tvTitle.text = opt.contentName
      val pe = opt.type
      binding.tvSubtitle.visibility = if(pe == 5) View.VISIBLE else View.GONE
      // A value that is not a String sets the subtitle to null.
      binding.tvSubtitle.text = opt.value as? String
      val extra = this.extra as? OptionContentExtra
      val isChecked = extra?.customTheme ?: false
      val params = PlaybackSettings.eventParams("created")
      val coverView = binding.ivCover
      val addBgView = binding.viewAddBg
      val addCoverView = binding.ivAdd
      if (pe == 5) {
        addCoverView.visibility = View.GONE
        addBgView.visibility = View.GONE
        coverView.visibility = View.VISIBLE
        // With customTheme true and theme id 1000 (the value the mode sheet calls dark), the night
        // placeholder is used; with true and any other id, the day one; with false, always the
        // night one, which matches the forced dark theme below.
        val placeHolder = if (isChecked) {
          if (AppHelper3.getThemeId(context) == 1000) {
            R.drawable.pic_video_cover_holder_night
          } else {
            R.drawable.pic_video_cover_holder
          }
        } else {
          R.drawable.pic_video_cover_holder_night
        }
        GlideImageUtils.loadCover(context, opt.data, placeHolder, false, coverView, ThemeImageLoadListener(coverView, params))
      } else {
        addCoverView.visibility = View.VISIBLE
        addBgView.visibility = View.VISIBLE
        coverView.visibility = View.INVISIBLE
      }
      if (!isChecked) {
        addCoverView.setFixedTheme(AppHelper3.getDarkTheme())
        binding.tvTitle.setFixedTheme(AppHelper3.getDarkTheme())
        binding.tvSubtitle.setFixedTheme(AppHelper3.getDarkTheme())
        addBgView.setFixedTheme(AppHelper3.getDarkTheme())
        coverView.setFixedTheme(AppHelper3.getDarkTheme())
      }
    }
  }

  companion object {
    const val VIEW_TYPE: Int = 0
  }

}
