/*
 * Shows the player's current playlist in a popup and keeps the playing row marked. Construction
 * builds the view, attaches a DelegateHolder3 action handler and runs updateSelection once with
 * scrolling, while refresh re-syncs later without scrolling. updateSelection reads the playlist
 * from PlaybackManager2, creates a PlaylistAdapter on the RecyclerView in value.secondary if none
 * is set, gives it a copy of the playlist, repaints the rows whose playing state changed and
 * dispatches a DiffUtil diff from the previous list.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.media.MediaWrapper

abstract class AbstractPlayListPopup(context: AppCompatActivity, focusable: Boolean) :
    BasePopup(context, focusable) {
    val value: TaggedHolder =
        TaggedHolder(context)

    init {
        initView(context)
        // Subclasses must also implement ClickQueueMenu, or this cast throws ClassCastException
        // during construction.
        value.tertiary = DelegateHolder3(this as ClickQueueMenu)
        updateSelection(PlaybackManager2.getCurrentMedia(), true)
    }

    fun updateSelection(mediaWrapper: MediaWrapper?, updatePosition: Boolean): Int {
        val data = PlaybackManager2.getPlaylist()
        // The index is -1 when the media is null or not in the playlist.
        val index = data.indexOf(mediaWrapper).takeIf { it < data.size } ?: -1

        // Before a RecyclerView exists, only the index is computed and nothing on screen changes.
        val recyclerView = value.secondary as RecyclerView? ?: return index

        val adapter =
            if (recyclerView.adapter is PlaylistAdapter) (recyclerView.adapter as PlaylistAdapter)
            else PlaylistAdapter().apply {
                mediaList = ArrayList()
                playingIndex = -1
                clickListener = DispatchLambda3(28, this)
                actionHandler = value.tertiary as DelegateHolder3?

                recyclerView.adapter = this
            }

        // The previous list is kept for the diff below, and the adapter gets its own copy of the
        // playlist.
        val oldItems = adapter.mediaList
        adapter.mediaList = ArrayList(data)

        // Repaints the old and new playing rows that lie in bounds, e.g. a move from 2 to 5 in a
        // 10-item list notifies rows 2 and 5.
        if (adapter.playingIndex != index) {
            val oldMediaSize = adapter.mediaList.size
            oldMediaSize.takeIf { adapter.playingIndex in 0 until it }?.let { adapter.notifyItemChanged(adapter.playingIndex) }
            adapter.playingIndex = index
            val newMediaSize = adapter.mediaList.size
            newMediaSize.takeIf { adapter.playingIndex in 0 until it }?.let { adapter.notifyItemChanged(adapter.playingIndex) }
        }

        DiffUtil.calculateDiff(DiffCalculator(oldItems, data)).dispatchUpdatesTo(adapter)

        // Index 0 or -1 never scrolls, so the first item leaves the list where it is.
        if (updatePosition && index > 0 && recyclerView.layoutManager is LinearLayoutManager) {
            val position = index.coerceAtLeast(0)
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position,
                0
            )
        }
        return index
    }

    fun refresh() {
        updateSelection(PlaybackManager2.getCurrentMedia(), false)
    }
}
