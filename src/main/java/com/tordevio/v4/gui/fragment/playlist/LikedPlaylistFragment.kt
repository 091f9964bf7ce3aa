/*
 * Shows the favorite songs as a playlist, sorted in reverse by MediaComparators.create(4). A
 * PlaylistWrapper built over the sorted songs supplies the playable song list and the cover
 * description for PlaylistInfo.
 */
package com.tordevio.v4.gui.fragment.playlist

import com.tordevio.larkplayer.gui.helpers.MediaComparators
import app.core.PlaylistManager
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.PlaylistWrapper
import com.tordevio.v4.gui.model.PlaylistInfo
import java.util.Collections

class LikedPlaylistFragment : AbsPlaylistFragment() {

  companion object {

    const val DEFAULT_TYPE = 0
  }

  override fun getDefaultSource() = "like"

  override fun loadPlaylistInfo(): PlaylistInfo {
    val medias = PlaylistManager.getFavoriteMedia() as ArrayList<MediaWrapper>
    // Collections.sort works in place, so the ArrayList returned by getFavoriteMedia is itself
    // reordered.
    Collections.sort(medias, Collections.reverseOrder(MediaComparators.create(4)))
    val name = playlistName
    val result = PlaylistWrapper(1, name, medias)
    // The cover comes from the wrapper's description, and the songs come from its playable subset.
    return PlaylistInfo(null, name ?: this.playlistName, result.playableMediaList, null,
        cover = result.description)
  }

  override fun getPlaylistType() = 1

  override fun getPageName() = "/audio/sencondary/playlist/favorites"
}
