/*
 * Shows a user-created playlist looked up by playlistName; when none is found it falls back to the
 * requested name, an empty song list and a null cover.
 */
package com.tordevio.v4.gui.fragment.playlist

import app.core.PlaylistManager
import com.tordevio.v4.gui.model.PlaylistInfo

class LocalPlaylistFragment : AbsPlaylistFragment() {

  companion object {

    const val DEFAULT_TYPE = 0
  }

  override fun getDefaultSource() = "created"

  override fun loadPlaylistInfo(): PlaylistInfo {
    val result = PlaylistManager.getPlaylist(1, playlistName)
    return PlaylistInfo(null, result?.name ?: playlistName, result?.playableMediaList ?: arrayListOf(), null,
        cover = result?.description)
  }

  override fun getPlaylistType() = 1
}
