/*
 * Shows the songs of one artist as a playlist screen, where loadPlaylistInfo filters the shared
 * audio list by the artist name held in playlistName. showTips adds an empty-state image above the
 * base tips, and onCancel opens a delete dialog over the current song list, tagged with the source
 * name.
 */
package com.tordevio.v4.gui.fragment.playlist

import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import app.core.PlaylistManager
import app.core.MediaRepository
import app.core.ClickActionHandler2
import app.core.showDeleteSongsDialog
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.model.PlaylistInfo
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ArtistPlaylistFragment : AbsPlaylistFragment() {

  companion object {

    const val DEFAULT_TYPE = 0
  }

  override fun getDefaultSource() = "artists"

  override fun getHeaderLayoutRes() = R.layout.artist_header_playlist

  override fun loadPlaylistInfo(): PlaylistInfo {
    // Keeps the entries whose artist matches playlistName and copies them into a new mutable list
    // for PlaylistInfo.
    val medias = (MediaWrapperUtils.filterByArtist(
        playlistName, MediaRepository.getInstance().audios) as List<MediaWrapper>).toMutableList()
    return PlaylistInfo(playlistName = playlistName, medias = medias)
  }

  override fun getPlaylistType() = 1

  override fun showTips(type: Int) {
    super.showTips(type)
    emptyContainer?.findViewById<Guideline>(R.id.guide)?.setGuidelinePercent(0.1f)
    emptyContainer?.findViewById<LPImageView>(R.id.iv_tips_image)?.apply {
      isVisible = true
      setImageResource(R.drawable.pic_music_empty)
    }
  }

  override fun onCancel() {
    // Skipped when mediaList is null or the fragment has no activity; the dialog gets a copy of
    // the list and the tag "<sourceName>_more".
    mediaList?.let {
      activity?.showDeleteSongsDialog(
        it.toMutableList(), "${sourceName}_more", fromLocation = sourceName,
        result = ClickActionHandler2(19, this))
    }
  }
}
