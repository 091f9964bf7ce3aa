/*
 * Shows the songs of one album as a playlist screen on top of AbsPlaylistFragment, where
 * loadPlaylistInfo filters the shared audio list by the album name held in playlistName.
 * bindHeaderView keeps the header's background view in bgView, and applyCoverMargin,
 * applyActivityTheme and applyGradientBackground all read it, so they leave it untouched until the
 * header is bound. applyActivityTheme paints theme fallback colors, while applyGradientBackground
 * repaints the same header and rounded background with one given color. onCancel opens a delete
 * dialog over the current song list.
 */
package com.tordevio.v4.gui.fragment.playlist

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import android.graphics.drawable.GradientDrawable
import app.core.ClickActionHandler2
import app.core.JsonStore
import app.core.PlaylistManager
import app.core.MediaRepository
import app.core.showDeleteSongsDialog
import app.core.ScreenUtils
import app.core.Pair2
import app.core.ThemeUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.model.PlaylistInfo
import com.bratevia.base.R as BaseR
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AlbumPlaylistFragment : AbsPlaylistFragment() {

  companion object {

    const val DEFAULT_TYPE = 0
  }

  /**
   * Header background view found in bindHeaderView; stays null before that or when the header has
   * no view_bg, and every method that touches it then skips it.
   */
  var bgView: View? = null

  override fun getDefaultSource() = "albums"

  override fun getHeaderLayoutRes() = R.layout.album_header_playlist

  override fun loadPlaylistInfo(): PlaylistInfo {
    // Keeps the audio entries whose album matches playlistName and copies them into a new mutable
    // list for PlaylistInfo.
    val medias = (MediaWrapperUtils.filterByAlbum(playlistName, MediaRepository.getInstance().audios) as List<MediaWrapper>).toMutableList()
    return PlaylistInfo(playlistName = playlistName, medias = medias)
  }

  override fun showTips(type: Int) {
    super.showTips(type)
    // Moves the guide guideline of the empty state to 10% of its container after the base setup.
    emptyContainer?.findViewById<Guideline>(R.id.guide)?.setGuidelinePercent(0.1f)
    emptyContainer?.findViewById<LPImageView>(R.id.iv_tips_image)?.apply {
      isVisible = true
      setImageResource(R.drawable.pic_music_empty)
    }
  }

  override fun bindHeaderView(headerView: View?) {
    super.bindHeaderView(headerView)
    bgView = headerView?.findViewById(R.id.view_bg)
  }

  override fun getPlaylistType() = 1

  override fun applyCoverMargin(view: LPImageView) {
    // Without a bound header there is nothing to adjust, so the method returns early.
    val bg = bgView ?: return
    val params = bg.layoutParams as ViewGroup.MarginLayoutParams
    // Only wide screens change; elsewhere the layout margins stay as inflated.
    if (ScreenUtils.isWideScreen()) {
      // Adds 16 dp to the current start margin and uses it for both sides: if dpToPx returns 32
      // and marginStart is 8, both margins become 40. Since it builds on the current marginStart,
      // each call adds 16 dp again.
      val margin = JsonStore.dpToPx(16f, activity) + params.marginStart
      params.marginStart = margin
      params.marginEnd = margin
      bg.layoutParams = params
    }
  }

  override fun onCancel() {
    // Does nothing when mediaList is null or the fragment has no activity; otherwise the dialog
    // gets a copy of the list and the tag "<sourceName>_more".
    mediaList?.let {
      activity?.showDeleteSongsDialog(
          it.toMutableList(), "${sourceName}_more", fromLocation = sourceName,
          result = ClickActionHandler2(18, this))
    }
  }

  override fun applyActivityTheme(activity: FragmentActivity) {
    // Resolved once and used as the fill of the rounded background below.
    val opacity08 = ThemeUtils.resolveColor(activity.theme, BaseR.attr.content_opacity_08)
    coverView?.setVectorSrc(Pair2(R.drawable.ic_album_big_default_cover, BaseR.attr.content_opacity_08))
    // Rounded shape from the RoundedMedium style, the same shape applyGradientBackground builds.
    val drawable = MaterialShapeDrawable(ShapeAppearanceModel.builder(
        activity, R.style.RoundedMedium, 0).build()).apply {
      setFillColor(ColorStateList.valueOf(opacity08))
    }
    bgView?.background = drawable
    val brandColor = ThemeUtils.resolveColor(activity.theme, BaseR.attr.brand_bg)
    val bottomColor = ThemeUtils.resolveColor(activity.theme, BaseR.attr.bg_main)
    headerBgView?.let {
      it.background = GradientDrawable().apply {
        // GradientDrawable defaults to top-to-bottom, so the brand color sits at the top (stop 0)
        // and fades into the main background at the bottom (stop 1).
        setColors(intArrayOf(brandColor, bottomColor), floatArrayOf(0f, 1f))
      }
    }
  }

  override fun applyGradientBackground(color: Int) {
    // Theme attributes need the activity's theme, so without an activity nothing is repainted.
    val ctx = activity ?: return
    val bottomColor = ThemeUtils.resolveColor(ctx.theme, BaseR.attr.bg_main)
    headerBgView?.let {
      val drawable = GradientDrawable().apply {
        setColors(intArrayOf(color, bottomColor), floatArrayOf(0f, 1f))
      }
      it.background = drawable
    }

    // Filled with the same color as the gradient's top, so the rounded background and the header
    // start in one color.
    val drawable = MaterialShapeDrawable(ShapeAppearanceModel.builder(
        ctx, R.style.RoundedMedium, 0).build()).apply {
      setFillColor(ColorStateList.valueOf(color))
    }
    bgView?.background = drawable
  }
}
