/*
 * Shows a titled horizontal row of artist cards for a RemoteComponent and keeps the row's scroll
 * position across rebinds. onBindData keeps only ARTIST contents whose action passes
 * Analytics3.isLarkScheme, hides the row when none remain, and wraps each content in an ItemData
 * for the nested ArtistAdapter. It then restores a saved LinearLayoutManager state and removes it.
 * These states live in PendingUpdateHolder.savedStates, keyed first by source (or "trending") and
 * then by component title; onAttach and onDetach write them back. init wires up the layout
 * manager, adapter and spacing, and sets the restorable flag that saving depends on.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Analytics3
import app.core.ArtistAdapter
import app.core.BannerExtra
import app.core.DebugLog
import app.core.ItemData
import app.core.ItemSpacing
import app.core.PendingUpdateHolder
import app.core.StateMap
import app.core.UiUtils
import app.core.ViewHolderRegistry
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView
import com.tordevio.v4.gui.mixlist.viewholder.EmptyViewHolder
import com.tordevio.v4.gui.model.RemoteComponent
import com.tordevio.v4.gui.model.RemoteContent
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ArtistComponentViewHolder(context: Context, itemView: View) :
    AbsComponentViewHolder(context, itemView) {
    /**
     * Views are looked up by id and may be null, so each use goes through a null check or a safe
     * call.
     */
    val recyclerView: ReporterRecyclerView? = itemView.findViewById(R.id.list)
    val titleView: LPTextView? = itemView.findViewById(R.id.tittle)
    /**
     * One horizontal, non-reversed manager is kept for the holder's lifetime, so its saved state
     * is the row's scroll position.
     */
    val layoutManager: LinearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val adapter: ArtistAdapter = ArtistAdapter(context, null)
    /**
     * Title of the last bound component, used as the key for the saved scroll state; it stays null
     * until a titled component is bound.
     */
    var currentTitle: String? = null

    override fun onBindData(data: Any?) {
        val component = data as RemoteComponent?
        if (component != null) {
            val remoteContents: ArrayList<RemoteContent> = ArrayList<RemoteContent>()
            val contents = component.contents
            if (contents != null && !contents
                    .isEmpty()
            ) {
                // Both conditions must hold: contentType is exactly "ARTIST" and the action is
                // accepted by isLarkScheme with true.
                val data1 = contents
                    .filter {
                                "ARTIST" == it.contentType && Analytics3.isLarkScheme(
                                    it.action,
                                    true
                                )
                    }
                remoteContents.addAll(data1)
            }
            // With no matching contents the whole row is GONE and takes no space, instead of
            // showing an empty list.
            if (remoteContents.isEmpty()) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
                val items: MutableList<ItemData?> = ArrayList()
                val bannerExtra = extra as? BannerExtra
                if (bannerExtra != null) {
                    // This changes the shared extra object, and the same instance goes into every
                    // child ItemData, so child clicks build their source with "ARTIST".
                    bannerExtra.contentType = "ARTIST"
                }
                for (content in remoteContents) {
                    // The child holder class follows contentType; any type not listed falls back
                    // to EmptyViewHolder.
                    val holderClass = when (content.contentType) {
                        "ARTIST" -> ArtistContentViewHolder::class
                        "PLAYLIST" -> PlaylistContentViewHolder::class
                        "CHART_PLAYLIST" -> ChartPlaylistContentViewHolderA::class
                        else -> EmptyViewHolder::class
                    }
                    items.add(ItemData(ViewHolderRegistry.getViewHolderOrDefault(holderClass.java), content, source, bannerExtra))
                }
                recyclerView?.let { recyclerView ->
                    recyclerView.bindFragment(
                        true,
                        bannerExtra?.fragment
                    )
                }
                adapter?.let { adapter -> adapter.removeItemAndUpdate(items) }
                if (titleView != null) {
                    titleView.text = component.title
                }
                val title = component.title
                currentTitle = title
                if (title != null) {
                    // This takes two lookups: the source's map, then the title's entry; if either
                    // is missing the result is null, and that null is passed straight to
                    // onRestoreInstanceState.
                    val state = (PendingUpdateHolder.savedStates.getOrDefault(
                        source ?: "trending",
                        null
                    ) as StateMap<String, Parcelable>?)?.getOrDefault(title, null) as Parcelable?
                    layoutManager?.onRestoreInstanceState(state)
                    (PendingUpdateHolder.savedStates.getOrDefault(
                        source ?: "trending",
                        null
                    ) as StateMap<String, Parcelable>?)?.remove(title)
                }
            }
        }
    }

    // Saves again when the row leaves the window, so later scrolling is kept.
    override fun onDetach() = onAttach()

    /**
     * Saves the scroll state under source, then title. Nothing is saved when the manager returns
     * no state, when no title is bound, or when restorable is false. A source's map is created on
     * its first save.
     */
    override fun onAttach() {
        val layoutManagerState: Parcelable? =
            layoutManager?.onSaveInstanceState()

        if (layoutManagerState != null) {
            val title = currentTitle
            if (PendingUpdateHolder.restorable && title != null) {
                val key = source ?: "trending"
                val states = PendingUpdateHolder.savedStates
                var sourceStates = states.getOrDefault(key, null) as StateMap<String, Parcelable>?
                if (sourceStates == null) {
                    sourceStates = StateMap<String, Parcelable>()
                }
                sourceStates.put(title, layoutManagerState)
                // The map is put back even when it already existed, so a newly created map is
                // registered under the key.
                states.put(key, sourceStates)
            }
        }
    }

    init {
        // Prefetches three cards ahead for the horizontal list.
        layoutManager.initialPrefetchItemCount = 3
        // RTL-aware spacing between cards, built from 12 dp and 16 dp.
        val itemSpacing: ItemSpacing = ItemSpacing(
            DebugLog.isRtl(context), UiUtils.dpToPx(12),
            UiUtils.dpToPx(16)
        )
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(itemSpacing)
        // A global flag that every holder of this kind sets to true; onAttach saves state only
        // while it is set.
        PendingUpdateHolder.restorable = true
    }
}
