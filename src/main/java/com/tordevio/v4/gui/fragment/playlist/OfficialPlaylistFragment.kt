/*
 * Shows built-in playlists chosen by sourceName: a source starting with "recently" gives the play
 * history, a most-played source gives the most-played list, and any other gives an empty, unnamed
 * list. getLayoutType uses the same most-played check, so layout type 4 goes with that list and 3
 * with every other source. The select button gets its own icon and click handler.
 */
package com.tordevio.v4.gui.fragment.playlist

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.model.PlaylistInfo
import app.core.PlaybackSettings
import app.core.ClickHandler2
import app.core.PlaylistManager
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class OfficialPlaylistFragment : AbsPlaylistFragment() {

  companion object {

    const val DEFAULT_TYPE = 0
  }

  override fun getDefaultSource() = "playlist"

  override fun showTips(type: Int) {
    super.showTips(type)
    emptyContainer?.findViewById<Guideline>(R.id.guide)?.setGuidelinePercent(0.1f)
    emptyContainer?.findViewById<LPImageView>(R.id.iv_tips_image)?.apply {
      isVisible = true
      setImageResource(R.drawable.pic_music_empty)
    }
  }

  override fun getPlaylistType() = 1

  override fun getLayoutType(): Int {
    return if (PlaybackSettings.isMostPlayed(sourceName)) {
      4
    } else {
      3
    }
  }

  override fun bindSelectButton(btnSelect: View) {
    (btnSelect as LPButton).setIconResource(R.drawable.ic_select)
    btnSelect.setOnClickListener(ClickHandler2(7, this))
  }

  override fun loadPlaylistInfo(): PlaylistInfo {
    val source = sourceName
    val name: String
    val medias: Collection<MediaWrapper>
    when {
      // Case-sensitive prefix check: "recently_played" matches, "Recently" does not. It runs
      // before the most-played check, so a source matching both shows history.
      source.startsWith("recently", false) -> {
        // Titles come from app string resources, so they follow the app's language.
        name = LarkPlayerApplication.appContext.resources.getString(R.string.playlist_last)
        medias = PlaylistManager.getHistory(100, 1) as Collection<MediaWrapper>
      }
      PlaybackSettings.isMostPlayed(source) -> {
        name = LarkPlayerApplication.appContext.resources.getString(R.string.playlist_most)
        medias = PlaylistManager.getMostPlayed(1) as Collection<MediaWrapper>
      }
      else -> {
        // Any other source gets no songs and an empty name.
        medias = emptyList()
        name = ""
      }
    }
    // Copied into a new mutable list for PlaylistInfo.
    return PlaylistInfo(playlistName = name, medias = medias.toMutableList())
  }
}
