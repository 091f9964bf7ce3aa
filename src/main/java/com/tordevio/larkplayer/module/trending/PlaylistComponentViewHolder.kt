/*
 * Turns a RemoteComponent into a titled horizontal row of playlist cards. onBindData keeps only
 * contents typed "PLAYLIST" whose action passes Analytics3.isLarkScheme, and it hides the row when
 * none remain. Each kept content is wrapped in an ItemData together with a holder class, the
 * source and the shared BannerExtra. The row's scroll state is saved in PendingUpdateHolder under
 * the source and title on attach and detach. The next bind with that title restores the state and
 * then drops the entry.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView
import com.tordevio.v4.gui.mixlist.viewholder.EmptyViewHolder
import com.tordevio.v4.gui.model.RemoteComponent
import com.tordevio.v4.gui.model.RemoteContent

import app.core.ArtistAdapter
import app.core.BannerExtra
import app.core.Analytics3
import app.core.PendingUpdateHolder
import app.core.ItemData
import app.core.ItemSpacing
import app.core.UiUtils
import app.core.DebugLog
import app.core.ViewHolderRegistry

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlaylistComponentViewHolder(
    context: Context, itemView: View
) : AbsComponentViewHolder(context, itemView) {

    private val recyclerView: ReporterRecyclerView?
    private val titleView: LPTextView?
    private val layoutManager: LinearLayoutManager?
    private val adapter: ArtistAdapter?
    private var currentTitle: String? = null

    override fun onBindData(dataObj: Any?) {
        val data = dataObj as RemoteComponent?
        val remoteComponent = data
        if (remoteComponent != null) {
            val playlists = arrayListOf<RemoteContent>()
            // Null or empty contents leave playlists empty, so the row is hidden below.
            if (!remoteComponent.contents.isNullOrEmpty()) {
                playlists.addAll(remoteComponent.contents
                    .filter {
                        "PLAYLIST" == it.contentType &&
                                Analytics3.isLarkScheme(it.action, true)
                    })
            }

            if (playlists.isEmpty()) {
                itemView.visibility = View.GONE
                // Returning here skips the title update, so currentTitle keeps the value from the
                // previous bind.
                return
            }

            itemView.visibility = View.VISIBLE

            val data = arrayListOf<ItemData>()
            val extras = this.extra as? BannerExtra
            // Mutates the one shared extra object, and every ItemData built below receives that
            // same instance.
            extras?.contentType = "PLAYLIST"

            playlists.forEach {
                // The holder class is picked by contentType and resolved through
                // ViewHolderRegistry into the value stored in ItemData.
                val viewHolder = when (it.contentType) {
                    "ARTIST" -> ArtistContentViewHolder::class
                    "PLAYLIST" -> PlaylistContentViewHolder::class
                    "CHART_PLAYLIST" -> ChartPlaylistContentViewHolderA::class
                    else -> EmptyViewHolder::class
                }
                data.add(
                    ItemData(
                        ViewHolderRegistry.getViewHolderOrDefault(viewHolder.java),
                        it,
                        source,
                        extras
                    )
                )
            }

            // fragment is null when extra is not a BannerExtra.
            recyclerView?.bindFragment(true, extras?.fragment)
            adapter?.removeItemAndUpdate(data)
            titleView?.text = remoteComponent.title
            val title = remoteComponent.title
            currentTitle = title
            if (title != null) {
                // The saved state is read with the raw source. The removal below falls back to the
                // key "trending" when source is null. With a non-null source, both steps use the
                // same key, so a state is restored at most once.
                val state = PendingUpdateHolder.getSavedState(source, title)
                layoutManager?.onRestoreInstanceState(state)
                PendingUpdateHolder.savedStates
                    .getOrDefault(source ?: "trending", null)
                    ?.remove(title)
            }
        }
    }

    override fun onAttach() {
        // Nothing is saved when the layout manager is null or returns no state. Otherwise the
        // state is cast to LinearLayoutManager.SavedState and may be stored under a null title.
        val state = layoutManager?.onSaveInstanceState()
        if (state != null) {
            PendingUpdateHolder.saveState(source, currentTitle, state as LinearLayoutManager.SavedState)
        }
    }

    // Saves again when the row leaves the window, so later scrolling is kept.
    override fun onDetach() = onAttach()

    init {
        recyclerView = itemView.findViewById(R.id.list)
        titleView = itemView.findViewById(R.id.tittle)
        layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        ).apply {
            // nested list: let the outer list prefetch the first items
            initialPrefetchItemCount = 3
        }
        adapter = ArtistAdapter(context, null)
        val isRtl = DebugLog.isRtl(context)
        // Item spacing follows the layout direction from DebugLog.isRtl and uses 12dp and 16dp
        // values.
        val decoration = ItemSpacing(
            isRtl, UiUtils.dpToPx(12), UiUtils.dpToPx(16)
        )
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(decoration)
        // Set on every construction, before any bind runs.
        PendingUpdateHolder.restorable = true
    }
}
