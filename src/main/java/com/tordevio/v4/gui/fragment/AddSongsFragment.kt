/*
 * Lets the user pick audio files that are not yet in a target list and add them. createItems sorts
 * all audios by the saved music sort preference and drops those already in the favorites or in the
 * named playlist. It wraps each remaining one as an unselected item. addSelectedItems takes the
 * selected media from the cached items and either replaces the like-source queue contents or adds
 * them to the named playlist, depending on queryFrom. It then logs the action, shows a matching
 * toast and finishes the activity.
 */
package com.tordevio.v4.gui.fragment

import com.tordevio.larkplayer.gui.helpers.MediaComparators
import app.core.Analytics3
import app.core.AppPrefs
import app.core.AppUtils
import app.core.AtomicHelper
import app.core.ItemData
import app.core.MediaRepository
import app.core.PlaybackSettings
import app.core.PlaylistManager
import app.core.SelectionExtra
import app.core.ToastUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.viewholder.MultipleSongViewHolder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.util.Collections

class AddSongsFragment : AddMediasFragment() {

    override fun getSourceName() = "add_songs"

    override suspend fun addSelectedItems() {
        val sourceItems = items
        val selectedMedias = if (sourceItems == null) {
            emptyList()
        } else {
            sourceItems.filter { (it.extra as? SelectionExtra)?.selected == true }
                .mapNotNull { it.data as? MediaWrapper }
        }
        // A null queryFrom is treated as empty. createItems makes the same check, so the list
        // shown and the target written match.
        val isLikeSource = PlaybackSettings.isLikeSource(queryFrom ?: "")
        if (isLikeSource) {
            MediaRepository.getInstance().queueSource.replaceItems(selectedMedias, true)
        } else {
            val listName = playlistName
            // With a null or empty playlist name nothing is added, but the event, toast and finish
            // still happen.
            if (!listName.isNullOrEmpty()) {
                PlaylistManager.addToPlaylist(
                    playlistName,
                    1,
                    selectedMedias,
                    false
                )
            }
        }
        Analytics3.logPlaylistOptional(
            "click_add_songs_add",
            "add_songs",
            null,
            playlistName,
            selectedMedias.size,
            null,
            { queryFrom }
        )
        // When the fragment has no activity, the toast and finish are skipped; the adding has
        // already happened.
        val activity = activity ?: return
        if (isLikeSource) {
            ToastUtils.postToast(0, activity.getString(R.string.like_songs_added), 0, 0)
        } else {
            ToastUtils.postToast(0, activity.getString(R.string.added_to_your_playlist), 0, 0)
        }
        activity.finish()
    }

    override fun createItems(): ArrayList<ItemData> {
        val musicSortBy = AppPrefs.getMusicSortBy()
        var musics = MediaRepository.lock.getSharedComponent().getAudios() as List<MediaWrapper>
        // The sign of the preference sets the direction and its absolute value picks the
        // comparator. For example, 3 sorts with comparator 3, while -3 uses the same comparator
        // reversed. Zero also takes the reversed branch.
        if (musicSortBy > 0) {
            AtomicHelper.sortList(
                musics, MediaComparators.create(
                    Math.abs(musicSortBy)
                )
            )
        } else {
            AtomicHelper.sortList(
                musics,
                Collections.reverseOrder(
                    MediaComparators.create(
                        Math.abs(musicSortBy)
                    )
                )
            )
        }
        val allInPlaylist = if (PlaybackSettings.isLikeSource(queryFrom ?: "")) {
            PlaylistManager.getFavoriteMedia()
        } else {
            PlaylistManager.getPlaylist(1, playlistName ?: "")?.getPlayableMediaList() ?: emptyList<MediaWrapper>()
        }
        val notInPlaylist = ArrayList<MediaWrapper>()
        for (music in musics) {
            // contains uses equals and scans the whole list for each song, so filtering costs
            // songs times list size.
            if (!allInPlaylist.contains(music)) {
                notInPlaylist.add(music)
            }
        }
        musics = notInPlaylist
        val items = ArrayList<ItemData>(musics.size)
        for (media in musics) {
            // Every item starts unselected.
            val checkState = SelectionExtra("add_songs", false, this, "")
            items.add(ItemData(MultipleSongViewHolder::class, media, null, checkState))
        }
        return items
    }
}
