/*
 * Lists playlists in a bottom sheet so tracks can be saved into one. getListItems puts a create
 * entry of type 1 first, followed by each playlist of playlistType as a type 6 item.
 * transformItems turns these into SaveVideoPlaylistViewHolder rows that hold a reference back to
 * this dialog. addToPlaylist hands the chosen name to savePlaylistAddTask in a coroutine.
 */
package com.tordevio.larkplayer.gui.dialogs

import app.core.Analytics3
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.core.CommonUtils
import app.core.PlaylistManager
import app.core.PlaylistSaveListener
import app.core.SavePlaylistHolderExtra
import app.core.savePlaylistAddTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.fragment.bottomsheet.SaveVideoPlaylistViewHolder
import com.tordevio.v4.gui.mixlist.BottomSheetListFragment
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SavePlaylistDialog : BottomSheetListFragment<PlaylistItem>() {
    companion object {
        const val DEFAULT_INT = 0
    }
    var source: String? = null
    var helper: PlaylistSaveListener? = null
    var playlistType: Int = DEFAULT_INT
    var playlistTracks: ArrayList<Parcelable>? = null
    var appendMode = true
    override fun getListItems(): ArrayList<PlaylistItem?> {
        // A playlistType of 1 picks the new_playlist label; any other type picks
        // create_new_playlist.
        val defaultTitle = if (playlistType == 1) {
            R.string.new_playlist
        } else {
            R.string.create_new_playlist
        }
        return arrayListOf<PlaylistItem?>(
            PlaylistItem(title = activity?.getString(defaultTitle), type = 1)
        ).apply {
            addAll(PlaylistManager.getPlaylists(playlistType).map {
                PlaylistItem(
                    title = it.name,
                    subTitle = it.description,
                    mediaList = it.playableMediaList,
                    type = 6
                )
            })
        }

    }

    override fun transformItems(items: List<PlaylistItem>?): List<*> {
        if (items == null) {
            return emptyList<PlaylistItem>()
        }
        return Analytics3.createItems(
            SaveVideoPlaylistViewHolder::class.java, items, extra = SavePlaylistHolderExtra(this)
        )
    }

    override fun bindHeadView(headView: View) {
        headView.findViewById<LPTextView>(R.id.tv_title)?.setText(R.string.add_to)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        source = arguments?.getString("source")
        // The elvis fallback applies only when arguments is null, because a missing key already
        // yields 0 from getInt.
        playlistType = arguments?.getInt("PLAYLIST_TYPE") ?: DEFAULT_INT
        playlistTracks = arguments?.getParcelableArrayList("PLAYLIST_TRACKS")
        // Null arguments give true. A bundle without PLAYLIST_APPEND, however, yields false from
        // getBoolean, so append mode is off unless the key is set to true.
        appendMode = arguments?.getBoolean("PLAYLIST_APPEND") != false
    }

    /**
     * Adds the tracks to the playlist named by action, or likes them when action is "like".
     */
    fun addToPlaylist(action: String?, playlistName: String?) {
        // Launched in lifecycleScope, so the task is cancelled if the fragment is destroyed before
        // it finishes.
        lifecycleScope.launch { savePlaylistAddTask(action, this@SavePlaylistDialog, playlistName) }
    }
}
