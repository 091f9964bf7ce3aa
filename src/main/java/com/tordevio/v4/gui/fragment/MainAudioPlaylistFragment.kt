/*
 * Lists audio playlists beneath a fixed add-song row. The sort order is kept in preferences under
 * KEY_AUDIO_PLAYLIST_SORT_BY (-3 until saved) and the sort type is 1.
 */
package com.tordevio.v4.gui.fragment

import com.tordevio.v4.gui.mixlist.viewholder.AddSongPlaylistHolder
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistViewHolder

import app.core.AppHelper2
import app.core.AppPrefs
import app.core.AddSongPlaylistData
import app.core.ItemData
import app.core.PlaylistOptions
import app.core.ViewHolderRegistry

class MainAudioPlaylistFragment : MainPlaylistFragment() {
    override val defaultSortBy: Int
        get() = AppPrefs.getPrefs().getInt("KEY_AUDIO_PLAYLIST_SORT_BY", -3)

    override val sortType: Int
        get() = 1

    @Suppress("UNCHECKED_CAST")
    override fun getPlaylists(): ArrayList<Int?> {
        return AppHelper2.newMutableList(
            arrayOf<Int?>(2, 4, 3)
        ) as ArrayList<Int?>
    }

    override fun saveSortBy(sortBy: Int) {
        AppPrefs.getPrefs().edit().putInt("KEY_AUDIO_PLAYLIST_SORT_BY", sortBy).apply()
    }

    override fun getSourceName(): String {
        return "main_playlist"
    }

    /**
     * The add-song row is always first, so empty data still yields one row; with 3 playlists the
     * list holds 4 rows.
     */
    override fun toList(data: List<PlaylistItem>): List<Any?> {
        val list = ArrayList<Any?>()
        list.add(
            ItemData(
                ViewHolderRegistry.getViewHolderOrDefault(AddSongPlaylistHolder::class.java),
                AddSongPlaylistData(), "main_playlist", null
            )
        )
        for (item in data) {
            list.add(
                // A standard playlist row; its options send the row's clicks to this screen.
                ItemData(
                    ViewHolderRegistry.getViewHolderOrDefault(PlaylistViewHolder::class.java),
                    item, null, PlaylistOptions(fragment = this)
                )
            )
        }
        return list
    }
}
